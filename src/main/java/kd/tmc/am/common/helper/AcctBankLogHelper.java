/*
 * Records bank-account changes as rows in t_am_acctbank_log and then asks the cash service to
 * sync. addAcctBankLogByDynamic turns account entities into one log model per currency and
 * organization and hands the list to addAcctBankLog. That method writes every row in one batch
 * inside its own new transaction and, only after commit, optionally calls fireCASBankStatement.
 * The helper holds no state; its single instance lives in a holder class and is created on the
 * first call to getInstance.
 */
package kd.tmc.am.common.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.tmc.am.common.enums.AccountBankLogEnum;
import kd.tmc.am.common.model.AcctBankLogModel;
import kd.tmc.fbp.common.constant.DBRouteConst;

/**
 * 银行账户同步日志
 */
public class AcctBankLogHelper {

    /**
     * Holder class: the JVM builds INSTANCE on first access, giving lazy, thread-safe creation
     * without locking.
     */
    static class Singleton {

        private static final AcctBankLogHelper INSTANCE = new AcctBankLogHelper();
    }

    public static AcctBankLogHelper getInstance() {

        return AcctBankLogHelper.Singleton.INSTANCE;
    }


    /**
     * 添加银行账户信息日志
     *
     * @param acctBankLogs
     * @param fireCas
     */
    public void addAcctBankLog(List<AcctBankLogModel> acctBankLogs, boolean fireCas) throws Exception {
        // An empty list returns early, so the cash sync is skipped too even when fireCas is true.
        if (acctBankLogs.size() == 0) {
            return;
        }
        // requiresNew runs the insert in its own transaction, apart from any the caller holds.
        try (TXHandle tx = TX.requiresNew()) {
            try {
                // 执行添加
                List<Object[]> batchParam = new ArrayList<Object[]>(16);
                String sql = "INSERT INTO t_am_acctbank_log (fid, forgid, facctbankid, fcurrencyid, fisdeal, foperatetype, fcreatetime, faccname) VALUES(?, ?, ?, ?, ?, ?, ?, ?)";
                // One ID per model, taken in a single call and consumed in list order through i.
                long[] ids = DBServiceHelper.genLongIds("t_am_acctbank_log", acctBankLogs.size());
                int i = 0;
                for (AcctBankLogModel acctBankLog : acctBankLogs) {
                    // Every row starts with fisdeal '0' and its own creation time.
                    batchParam.add(new Object[]{ids[i], acctBankLog.getOrgId(), acctBankLog.getAccId(),
                            acctBankLog.getCurrencyId(), '0', acctBankLog.getOperateType(), new Date(),acctBankLog.getAccountName()});
                    i++;
                }
                DB.executeBatch(DBRouteConst.BASE, sql, batchParam);
                tx.commit();
            } catch (Exception e) {
                // Rolling back and rethrowing means no rows are half-inserted and the sync below
                // is never reached.
                tx.markRollback();
                throw e;
            }
        }

        // 同步到现金
        if (fireCas) {
            // Runs after the transaction block closes, so the rows are committed before the
            // service is invoked.
            fireCASBankStatement();
        }
    }

    public void fireCASBankStatement() {
        DispatchServiceHelper.invokeBizService("fi", "cas", "bankStatementCheckService", "syncBankAccount2StatementByLog", new Object[0]);
    }

    /**
     * 动态实体的方式添加账户日志
     *
     * @param dynamicObjects
     * @param operation
     */
    public void addAcctBankLogByDynamic(DynamicObject[] dynamicObjects, String operation) throws Exception {
        if (dynamicObjects == null || dynamicObjects.length == 0) {
            return;
        }
        List<AcctBankLogModel> acctBankLogs = new ArrayList<AcctBankLogModel>(16);
        try {
            // usedOrgIds: 账户 => [orgId1, orgId2]
            Map<Long, Set<Long>> usedOrgIds = new HashMap<Long, Set<Long>>(16);
            // Any operation other than save reloads the accounts by primary key with only id,
            // company, currency and name; on save the given entities are used as they are and so
            // must already hold these fields.
            if (!AccountBankLogEnum.ACCOUNT_SAVE.getValue().equals(operation)) {
                List<Object> collect = Arrays.stream(dynamicObjects).map(o -> o.getPkValue()).collect(Collectors.toList());
                dynamicObjects = BusinessDataServiceHelper.load("am_accountbank", "id,company,currency,name", new QFilter[] {new QFilter("id", "in", collect)});
            } else {
                Set<Long> accountIds = new HashSet<Long>(16);
                for (DynamicObject dataEntity : dynamicObjects) {
                    DynamicObject org = dataEntity.getDynamicObject("company");
                    Long accountId = dataEntity.getLong("id");
                    Long orgId = org.getLong("id");
                    accountIds.add(accountId);
                }
                // Only on save are the organizations authorized to use each account gathered and
                // merged per account into usedOrgIds; on other operations the map stays empty.
                Map<Long, Set<Long>> usedIds = AccountBankHelper.getUserAuthorityOrgsByAccIds(accountIds, null);
                if (usedIds != null && usedIds.size() > 0) {
                    for (Map.Entry<Long, Set<Long>> usedId : usedIds.entrySet()) {
                        Long accountId = usedId.getKey();
                        Set<Long> useOrgIds = usedId.getValue();
                        Set<Long> orgIdSet = usedOrgIds.get(accountId);
                        if (orgIdSet == null) {
                            orgIdSet = new HashSet<Long>(16);
                            usedOrgIds.put(accountId, orgIdSet);
                        }
                        orgIdSet.addAll(useOrgIds);
                    }
                }
            }
            // 每个币别一条日志; 有使用组织时按使用组织记录, 否则按账户所属公司记录
            for (DynamicObject dataEntity : dynamicObjects) {
                DynamicObject org = dataEntity.getDynamicObject("company");
                Long orgId = org.getLong("id");
                Long accountId = dataEntity.getLong("id");
                String accountName = dataEntity.getString("name");
                DynamicObjectCollection currencies = dataEntity.getDynamicObjectCollection("currency");
                for (DynamicObject currency : currencies) {
                    Long currencyId = currency.getLong("fbasedataid_id");
                    // Example: an account with two currencies and three user organizations yields
                    // six rows on save; with no user organizations, or on any other operation, it
                    // yields two rows under the owning company.
                    Set<Long> orgIds = usedOrgIds.get(accountId);
                    if (orgIds != null && orgIds.size() > 0) {
                        for (Long usedOrgId : orgIds) {
                            AcctBankLogModel acctBankLogModel = new AcctBankLogModel(usedOrgId, accountId, currencyId, operation, accountName);
                            acctBankLogs.add(acctBankLogModel);
                        }
                    } else {
                        AcctBankLogModel acctBankLogModel = new AcctBankLogModel(orgId, accountId, currencyId, operation, accountName);
                        acctBankLogs.add(acctBankLogModel);
                    }
                }
            }
            // Always requests the cash sync after writing.
            addAcctBankLog(acctBankLogs, true);
        } catch (Exception e) {
            throw e;
        }
    }

}
