// Stand-in for the Kingdee Cosmic platform: the org structure, read from the "parent" of stored bos_org records
// (one structure serves every view).
package kd.bos.servicehelper.org;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class OrgUnitServiceHelper {

    /** The org's superiors, nearest first. */
    public static List<Long> getSuperiorOrgs(String viewNumber, long orgId) {
        List<Long> superiors = new ArrayList<>();
        DynamicObject org = BusinessDataServiceHelper.loadSingle(orgId, "bos_org");
        while (org != null && org.getDynamicObject("parent") != null && !superiors.contains(org.getLong("parent.id"))) {
            superiors.add(org.getLong("parent.id"));
            org = BusinessDataServiceHelper.loadSingle(org.getLong("parent.id"), "bos_org");
        }
        return superiors;
    }
}
