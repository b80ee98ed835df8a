/*
 * Deletes link records between a source and a target bill and finds the bills linked to a given
 * one. The two delete methods reject a null or zero ID with IllegalArgumentException before any
 * SQL runs. deleteBotpRation clears T_BOTP_BillTracker on the basedata route, while deleteAmRation
 * clears caller-named tables on the TMC route. The lookups ask BFTrackerServiceHelper for a map
 * from entity name to linked IDs and keep one ID from the set for the wanted entity.
 */
package kd.tmc.am.common.helper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlParameter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.orm.util.StringUtils;
import kd.bos.servicehelper.botp.BFTrackerServiceHelper;
import kd.tmc.fbp.common.constant.DBRouteConst;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;

/**
 *
 * 单据关联关系处理工具类
 *
 */
public class AmBotpHelper {

    /**
     * 删除单据关联关系
     * @param sourceBillId 源单id
     * @param targetBillId 目标单id
     */
    public static void deleteBotpRation(Long sourceBillId, Long targetBillId) {

        if (sourceBillId == null || sourceBillId == 0L || targetBillId == null || targetBillId == 0L) {
            throw new IllegalArgumentException();
        }
        List<SqlParameter> params = new ArrayList<>();
        String sql = "delete from T_BOTP_BillTracker where FSBillId= ? and FTBillId= ?";

        params.add(new SqlParameter(":FSBillId", java.sql.Types.BIGINT, sourceBillId));
        params.add(new SqlParameter(":FTBillId", java.sql.Types.BIGINT, targetBillId));

        // Removes every tracker row pairing these two bills, as one statement per call with no
        // transaction opened here.
        DB.execute(DBRoute.basedata, sql, params.toArray(new SqlParameter[0]));
    }

    /**
     * 删除自定义单据关联关系
     * @param sourceBillId 源单id
     * @param targetBillId 目标单id
     * @param  lk 关联关系表(按FId删除)
     * @param  tc 关联关系表(按FTId删除)
     */
    public static void deleteAmRation(Long sourceBillId, Long targetBillId, String lk, String tc) {

        if (sourceBillId == null || sourceBillId == 0L || targetBillId == null || targetBillId == 0L) {
            throw new IllegalArgumentException();
        }
        // A null or empty tc skips this delete; tc rows are matched on FTId and are removed before
        // the lk rows, which are matched on FId.
        if (!StringUtils.isEmpty(tc)) {
            List<SqlParameter> tcParams = new ArrayList<>();
            String tcSql = "delete from  " + tc + " where FSBillId= ? and FTId= ?";

            tcParams.add(new SqlParameter(":FSBillId", java.sql.Types.BIGINT, sourceBillId));
            tcParams.add(new SqlParameter(":FTId", java.sql.Types.BIGINT, targetBillId));

            DB.execute(DBRouteConst.TMC, tcSql, tcParams.toArray(new SqlParameter[0]));
        }

        // A null or empty lk skips this second delete independently of tc.
        if (!StringUtils.isEmpty(lk)) {
            List<SqlParameter> lkParams = new ArrayList<>();
            String sql = "delete from  " + lk + " where FSBillId= ? and FId= ?";

            lkParams.add(new SqlParameter(":FSBillId", java.sql.Types.BIGINT, sourceBillId));
            lkParams.add(new SqlParameter(":FId", java.sql.Types.BIGINT, targetBillId));

            DB.execute(DBRouteConst.TMC, sql, lkParams.toArray(new SqlParameter[0]));
        }
    }

    /**
     * 根据单据找关联的目标单据
     * @param currEntity 单据实体
     * @param currEntityId 单据id
     * @param targetEntityName 目标单据实体
     * @return
     */
    public static Long getTargetBill(String currEntity, Long currEntityId, String targetEntityName) {
        Map<String, HashSet<Long>> targetBills = BFTrackerServiceHelper.findTargetBills(currEntity, new Long[]{currEntityId});
        HashSet<Long> targetEntityIds = targetBills.get(targetEntityName);
        // 0L is the result when no target of that entity is linked; with several, the first from
        // the HashSet is taken, which has no defined order.
        Long targetEntityId = 0L;
        if(!CollectionUtils.isEmpty(targetEntityIds)){
            targetEntityId = targetEntityIds.iterator().next();
        }
        return targetEntityId;
    }

    /**
     * 根据单据找源单据
     * @param currEntity 单据实体
     * @param currEntityId 单据id
     * @param sourceEntity 源单据实体
     * @return
     */
    public static DynamicObject getSourceBill(String currEntity, Object currEntityId, String sourceEntity) {
        // currEntityId must be a Long at run time, or the cast throws ClassCastException.
        Map<String, HashSet<Long>> botpMap = BFTrackerServiceHelper.findSourceBills(currEntity, new Long[]{(Long)currEntityId});
        return getBillFromBotpMap(sourceEntity, botpMap);
    }

    /**
     * Returns null when no ID is found for entityName; otherwise loads the full bill for one ID,
     * which is arbitrary if the set holds several.
     */
    private static DynamicObject getBillFromBotpMap(String entityName, Map<String, HashSet<Long>> map) {
        DynamicObject sourceBill = null;
        HashSet<Long> sourceIds = map.get(entityName);
        if (!CollectionUtils.isEmpty(sourceIds)) {
            Long id = sourceIds.iterator().next();
            sourceBill = TmcDataServiceHelper.loadSingle(id, entityName);
        }
        return sourceBill;
    }
}
