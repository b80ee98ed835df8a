// Stand-in for the Kingdee Cosmic platform: bill links read from T_BOTP_BillTracker (FSEntity, FSBillId, FTEntity, FTBillId).
package kd.bos.servicehelper.botp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;

public class BFTrackerServiceHelper {

    /** Target bill ids by target entity, for bills of that entity. */
    public static Map<String, HashSet<Long>> findTargetBills(String entityName, Long[] billIds) {
        return links("FTEntity, FTBillId", "FSEntity", "FSBillId", entityName, billIds);
    }

    /** Source bill ids by source entity, for bills of that entity. */
    public static Map<String, HashSet<Long>> findSourceBills(String entityName, Long[] billIds) {
        return links("FSEntity, FSBillId", "FTEntity", "FTBillId", entityName, billIds);
    }

    private static Map<String, HashSet<Long>> links(String select, String entityColumn, String idColumn,
                                                    String entityName, Long[] billIds) {
        Map<String, HashSet<Long>> links = new HashMap<>();
        for (Long billId : billIds) {
            String sql = "select " + select + " from T_BOTP_BillTracker where " + entityColumn + " = ? and " + idColumn + " = ?";
            DB.query(DBRoute.basedata, sql, new Object[]{entityName, billId}, rs -> {
                while (rs.next()) {
                    links.computeIfAbsent(rs.getString(1), k -> new HashSet<>()).add(rs.getLong(2));
                }
                return links;
            });
        }
        return links;
    }
}
