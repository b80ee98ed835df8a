// Stand-in for the Kingdee Cosmic platform: org relations read from stored bos_org_orgrelation records (fromorg, toorg).
package kd.bos.servicehelper.org;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class OrgServiceHelper {

    /**
     * The org related to fromOrgId whose function fromViewType/toViewType names (e.g. fisaccounting) is on,
     * whichever side of the relation it stands; null when there is none.
     */
    public static Long getToOrg(String fromViewType, String toViewType, Long fromOrgId, Long defaultOrgId) {
        DynamicObject to = QueryServiceHelper.queryOne("bos_org_orgrelation", "toorg",
                new QFilter[]{new QFilter("fromorg", "=", fromOrgId), new QFilter("toorg." + toViewType, "=", true)});
        if (to != null) {
            return to.getLong("toorg");
        }
        DynamicObject from = QueryServiceHelper.queryOne("bos_org_orgrelation", "fromorg",
                new QFilter[]{new QFilter("toorg", "=", fromOrgId), new QFilter("fromorg." + toViewType, "=", true)});
        return from == null ? null : from.getLong("fromorg");
    }
}
