// Stand-in for the Kingdee Cosmic platform: the orgs' data range of a base data: the records an org created, or that were assigned to it (t_<entity>_u).
package kd.bos.servicehelper.basedata;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.orm.query.QFilter;

public class BaseDataServiceHelper {

    public static QFilter getBaseDataFilter(String entityName, Long orgId) {
        return new QFilter("createorg", "=", orgId).or(new QFilter("id", "in", assigned(entityName, new Object[]{orgId})));
    }

    /** The many-org form: the orgs' ranges joined by or. */
    public static QFilter getBaseDataFilter(String entityName, List<Long> orgIds, boolean isOr) {
        return new QFilter("createorg", "in", orgIds).or(new QFilter("id", "in", assigned(entityName, orgIds.toArray())));
    }

    private static Set<Long> assigned(String entityName, Object[] orgIds) {
        if (orgIds.length == 0) {
            return new HashSet<>();
        }
        StringJoiner marks = new StringJoiner(",");
        for (Object ignored : orgIds) {
            marks.add("?");
        }
        String sql = "select fdataid from t_" + entityName + "_u where fuseorgid in (" + marks + ")";
        return DB.query(DBRoute.basedata, sql, orgIds, rs -> {
            Set<Long> ids = new HashSet<>();
            while (rs.next()) {
                ids.add(rs.getLong(1));
            }
            return ids;
        });
    }
}
