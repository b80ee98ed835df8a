// Stand-in for the Kingdee Cosmic platform: org structures read from stored bos_org_structure records (org, view, parent).
package kd.bos.servicehelper.org;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class OrgUnitServiceHelper {

    /** The org's superiors in that view (e.g. "10"), nearest first. */
    public static List<Long> getSuperiorOrgs(String viewNumber, long orgId) {
        List<Long> superiors = new ArrayList<>();
        long current = orgId;
        DynamicObject node;
        while ((node = QueryServiceHelper.queryOne("bos_org_structure", "parent",
                new QFilter[]{new QFilter("view", "=", viewNumber), new QFilter("org", "=", current)})) != null
                && node.getLong("parent") != 0L && !superiors.contains(node.getLong("parent"))) {
            current = node.getLong("parent");
            superiors.add(current);
        }
        return superiors;
    }
}
