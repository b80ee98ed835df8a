/*
 * Fills each bank account entry's actual opening date and source bill from the earliest business
 * date found in related bills. upgrade loads the filtered accounts and collects account ids
 * (account numbers for the ECD function), grouped by the entry's bank function. It only collects
 * enabled entries, and only those with no opening date unless the coveractualopendate parameter is
 * on. It then asks queryMinBizDateBill for the minimum bizdate per account in each related bill
 * entity. A second pass hands each entry an ordered map of entity name to earliest date to
 * setEntry, which uses getMinDate to choose the date and its entity, and the changed accounts are
 * saved in a new transaction.
 */
package kd.tmc.am.common.helper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.tmc.fbp.common.enums.BankFuncEnum;

/**
 * 银行账户-银行账户（子表）升级逻辑
 */
public class BankFunctionHelper {

    private static final Log LOGGER = LogFactory.getLog(BankFunctionHelper.class);

    /**
     * Throws even when reached by reflection, so the class is only used through its static
     * methods.
     */
    private BankFunctionHelper() {
        throw new IllegalStateException("Utility class");
    }


    /**
     * Null or empty filters return at once, so this never loads every account unfiltered.
     */
    public static void upgrade(List<QFilter> filterList) {
        if (filterList == null || filterList.isEmpty()) {
            return;
        }
        // Each id list drives the bill queries for one bank function, and the paired DynamicObject
        // list gathers the accounts to save for that function.
        List<Object> queryAccountIdList = new ArrayList<>();
        List<DynamicObject> queryList = new ArrayList<>();

        List<Object> payAccountIdList = new ArrayList<>();
        List<DynamicObject> payList = new ArrayList<>();

        List<Object> receiptAccountIdList = new ArrayList<>();
        List<DynamicObject> receiptList = new ArrayList<>();

        // The ECD function is keyed by account number because the cdm_electronic_* bills are
        // matched on conectno, not on the accountbank id.
        List<Object> ecdAccountNumberList = new ArrayList<>();
        List<DynamicObject> ecdList = new ArrayList<>();

        List<Object> agentAccountIdList = new ArrayList<>();
        List<DynamicObject> agentList = new ArrayList<>();

        // When true, dates already present are overwritten; when false, only entries with an empty
        // e_actualopendate are collected.
        boolean isCover = (Boolean) SystemParamServiceHelper.getBillParameter("am_accountbank", "coveractualopendate");

        DynamicObject[] accountBanks = BusinessDataServiceHelper.load("am_accountbank", "id,number,entry.id,entry.e_actualopendate,entry.e_billinfo,entry.e_enable,entry.e_bankfunction", filterList.toArray(new QFilter[0]));
        for (DynamicObject accountBank : accountBanks) {
            DynamicObjectCollection entries = accountBank.getDynamicObjectCollection("entry");
            for (DynamicObject entry : entries) {
                // An account with several entries of the same function is added once per entry,
                // which only repeats values in the IN filter.
                if (entry.getBoolean("e_enable") && (isCover || entry.getDate("e_actualopendate") == null)) {
                    if (BankFuncEnum.QUERY.getValue().equals(entry.getString("e_bankfunction"))) {
                        queryAccountIdList.add(accountBank.getPkValue());
                    } else if (BankFuncEnum.PAY.getValue().equals(entry.getString("e_bankfunction"))) {
                        payAccountIdList.add(accountBank.getPkValue());
                    } else if (BankFuncEnum.RECEIPT.getValue().equals(entry.getString("e_bankfunction"))) {
                        receiptAccountIdList.add(accountBank.getPkValue());
                    } else if (BankFuncEnum.ECD.getValue().equals(entry.getString("e_bankfunction"))) {
                        ecdAccountNumberList.add(accountBank.get("number"));
                    } else if (BankFuncEnum.PROXYINQUIRY.getValue().equals(entry.getString("e_bankfunction"))) {
                        agentAccountIdList.add(accountBank.getPkValue());
                    }
                }
            }
        }

        // Every map below is keyed by the grouped field value, so the later lookups use the
        // account's primary key, or its number for ECD.
        QFilter filter1 = new QFilter("accountbank", "in", queryAccountIdList);

        Map<Object, Date> queryTransDetailMap = queryMinBizDateBill("bei_transdetail", "accountbank", "bizdate", filter1.toArray());
        Map<Object, Date> queryBankBalanceMap = queryMinBizDateBill("bei_bankbalance", "accountbank", "bizdate", filter1.toArray());

        QFilter filter2 = new QFilter("accountbank", "in", payAccountIdList);

        Map<Object, Date> bankPayBillMap = queryMinBizDateBill("bei_bankpaybill", "accountbank", "bizdate", filter2.toArray());
        Map<Object, Date> bankAgentPayBillMap = queryMinBizDateBill("bei_bankagentpay", "accountbank", "bizdate", filter2.toArray());
        Map<Object, Date> bankTransUpBillMap = queryMinBizDateBill("bei_banktransupbill", "accountbank", "bizdate", filter2.toArray());
        Map<Object, Date> bankTransDownBillMap = queryMinBizDateBill("bei_banktransdownbill", "accountbank", "bizdate", filter2.toArray());

        QFilter filter3 = new QFilter("accountbank", "in", receiptAccountIdList);

        Map<Object, Date> elecReceiptMap = queryMinBizDateBill("bei_elecreceipt", "accountbank", "bizdate", filter3.toArray());

        QFilter filter4 = new QFilter("conectno", "in", ecdAccountNumberList);
        Map<Object, Date> cdmElectronicRecDealMap = queryMinBizDateBill("cdm_electronic_rec_deal", "conectno", "bizdate", filter4.toArray());
        Map<Object, Date> cdmElectronicPayDealMap = queryMinBizDateBill("cdm_electronic_pay_deal", "conectno", "bizdate", filter4.toArray());
        Map<Object, Date> cdmElectronicSignDealMap = queryMinBizDateBill("cdm_electronic_sign_deal", "conectno", "bizdate", filter4.toArray());

        QFilter filter5 = new QFilter("accountbank", "in", agentAccountIdList);
        // Proxy inquiry reads the same two entities as query, but with its own id list, so its
        // results stay separate.
        Map<Object, Date> agentTransDetailMap = queryMinBizDateBill("bei_transdetail", "accountbank", "bizdate", filter5.toArray());
        Map<Object, Date> agentBankBalanceMap = queryMinBizDateBill("bei_bankbalance", "accountbank", "bizdate", filter5.toArray());
        // Entries whose bills have no dates get an all-null map, and setEntry leaves them
        // untouched. The put order in each LinkedHashMap fixes which entity name is reported and
        // which one wins a tie.
        for (DynamicObject accountBank : accountBanks) {
            DynamicObjectCollection entries = accountBank.getDynamicObjectCollection("entry");
            for (DynamicObject entry : entries) {
                if (BankFuncEnum.QUERY.getValue().equals(entry.getString("e_bankfunction"))) {
                    Map<String, Date> dateMap1 = new LinkedHashMap<>();
                    dateMap1.put("bei_transdetail", queryTransDetailMap.get(accountBank.getPkValue()));
                    dateMap1.put("bei_bankbalance", queryBankBalanceMap.get(accountBank.getPkValue()));
                    setEntry(dateMap1, entry, accountBank, queryList);
                    continue;
                }
                if (BankFuncEnum.PAY.getValue().equals(entry.getString("e_bankfunction"))) {
                    Map<String, Date> dateMap2 = new LinkedHashMap<>();
                    dateMap2.put("bei_bankpaybill", bankPayBillMap.get(accountBank.getPkValue()));
                    dateMap2.put("bei_bankagentpay", bankAgentPayBillMap.get(accountBank.getPkValue()));
                    dateMap2.put("bei_banktransupbill", bankTransUpBillMap.get(accountBank.getPkValue()));
                    dateMap2.put("bei_banktransdownbill", bankTransDownBillMap.get(accountBank.getPkValue()));
                    setEntry(dateMap2, entry, accountBank, payList);
                    continue;
                }
                if (BankFuncEnum.RECEIPT.getValue().equals(entry.getString("e_bankfunction"))) {
                    Map<String, Date> dateMap3 = new LinkedHashMap<>();
                    dateMap3.put("bei_elecreceipt", elecReceiptMap.get(accountBank.getPkValue()));
                    setEntry(dateMap3, entry, accountBank, receiptList);
                    continue;
                }
                if (BankFuncEnum.ECD.getValue().equals(entry.getString("e_bankfunction"))) {
                    Map<String, Date> dateMap4 = new LinkedHashMap<>();
                    dateMap4.put("cdm_electronic_rec_deal", cdmElectronicRecDealMap.get(accountBank.get("number")));
                    dateMap4.put("cdm_electronic_pay_deal", cdmElectronicPayDealMap.get(accountBank.get("number")));
                    dateMap4.put("cdm_electronic_sign_deal", cdmElectronicSignDealMap.get(accountBank.get("number")));
                    setEntry(dateMap4, entry, accountBank, ecdList);
                    continue;
                }
                if (BankFuncEnum.PROXYINQUIRY.getValue().equals(entry.getString("e_bankfunction"))) {
                    Map<String, Date> dateMap5 = new LinkedHashMap<>();
                    dateMap5.put("bei_transdetail", agentTransDetailMap.get(accountBank.getPkValue()));
                    dateMap5.put("bei_bankbalance", agentBankBalanceMap.get(accountBank.getPkValue()));
                    setEntry(dateMap5, entry, accountBank, agentList);
                }
            }
        }

        // Lists are joined in function order, and an account appears once for each entry that
        // setEntry updated.
        List<DynamicObject> list = new ArrayList<>();
        list.addAll(queryList);
        list.addAll(payList);
        list.addAll(receiptList);
        list.addAll(ecdList);
        list.addAll(agentList);

        // requiresNew keeps this save apart from the caller's transaction. A failure is rolled
        // back and logged, not rethrown, so the caller sees a normal return.
        try (TXHandle h = TX.requiresNew()) {
            try {
                SaveServiceHelper.save(list.toArray(new DynamicObject[0]));
            } catch (Exception e) {
                h.markRollback();
                LOGGER.error("BankfunctionHelper_upgrade：", e);
            }
        }
    }


    /**
     * Reads id, the group field and the date field, groups by the group field and keeps the
     * smallest date per group. For example, rows (A, 3 Mar), (A, 1 Mar) and (B, 5 Mar) give {A=1
     * Mar, B=5 Mar}. Both DataSets are closed by the try-with-resources.
     */
    public static Map<Object, Date> queryMinBizDateBill(String entityName, String groupFiled, String minField, QFilter[] filters) {
        Map<Object, Date> map = new HashMap<>();
        try (DataSet dataSet = QueryServiceHelper.queryDataSet(entityName, entityName, "id," + groupFiled + "," + minField, filters, null);
             DataSet minDataSet = dataSet.groupBy(new String[]{groupFiled}).min(minField).finish()) {
            for (Row row : minDataSet) {
                map.put(row.get(groupFiled), row.getDate(minField));
            }
        }
        return map;
    }

    /**
     * Returns {Integer index, Date} for the earliest non-null date and needs at least one
     * argument. Nulls are skipped, and equal dates move the index to the later position. Trace
     * [null, 5 Mar, 2 Mar, null]: at i=1 min is null, so it becomes index 1, 5 Mar. At i=2, 5 Mar
     * is not before 2 Mar, so it becomes index 2, 2 Mar. At i=3 null is skipped, giving [2, 2
     * Mar].
     */
    public static Object[] getMinDate(Date... dates) {
        Date min = dates[0];
        int minIndex = 0;
        Object[] objects = new Object[2];
        for (int i = 1; i < dates.length; i++) {
            if (min == null) {
                minIndex = i;
                min = dates[i];
            } else {
                if (dates[i] != null) {
                    minIndex = min.before(dates[i]) ? minIndex : i;
                    min = min.before(dates[i]) ? min : dates[i];
                }
            }
        }
        objects[0] = minIndex;
        objects[1] = min;
        return objects;
    }

    /**
     * Acts only when some date is present, which keeps getMinDate's index pointing at a real date.
     * The index maps back to the entity name because a LinkedHashMap's values() and keySet()
     * iterate in the same insertion order. The account, not the entry, goes into saveList because
     * the save works on whole accounts.
     */
    private static void setEntry(Map<String, Date> dateMap, DynamicObject entry, DynamicObject accountBank, List<DynamicObject> saveList) {
        boolean isNonNull = dateMap.values()
                .stream()
                .anyMatch(Objects::nonNull);
        if (isNonNull) {
            Object[] minObjects = getMinDate(dateMap.values().toArray(new Date[0]));
            String[] nameList = dateMap.keySet().toArray(new String[0]);
            entry.set("e_billinfo", nameList[(Integer) minObjects[0]]);
            entry.set("e_actualopendate", minObjects[1]);
            saveList.add(accountBank);
        }
    }
}
