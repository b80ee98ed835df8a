/*
 * Static helpers for bank accounts, used by forms and checks elsewhere. One group builds status
 * and account filters for receipt, payment and agent-payment bills; loadRelBill and
 * showRelBillList both use getFilter, so the loaded bills and the bills shown in the list meet the
 * same conditions. Another group asks through exists queries whether an account appears on
 * business documents, either anywhere or only within one organization; isUse runs the
 * organization-scoped isRefrenced first and then checks four more document types. The remaining
 * methods check for a basic account, a balance adjustment or a pending transfer, and rewrite the
 * currency column of a DataSet. The class has no fields, so each call depends only on its
 * arguments and the queries it runs.
 */
package kd.tmc.am.common.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataSetBuilder;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowFormHelper;
import kd.bos.form.ShowType;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.bos.util.Pair;
import kd.tmc.fbp.common.enums.BillStatusEnum;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

/**
 * 银行账户辅助类
 */
public class BankAcctHelper {

    /**
     * 根据单据类型和银行账号获取单据信息
     */
    public static Map<Object, DynamicObject> loadRelBill(String billType, Object bankAcctId) {
        // For a bill type that getFilter does not handle, the list is empty and no conditions are
        // passed to the cache load.
        List<QFilter> pFilters = getFilter(billType, bankAcctId);
        Map<Object, DynamicObject> relBills = TmcDataServiceHelper.loadFromCache(billType, pFilters.toArray(new QFilter[pFilters.size()]));
        return relBills;
    }

    /**
     * Returns an account condition plus a status condition. Receipt bills count only when
     * submitted or audited, while payment and agent-payment bills also count while in flow
     * (BEING). Any other type gives an empty list, and a null billType throws NullPointerException
     * because the switch is on a String.
     */
    public static List<QFilter> getFilter(String billType, Object bankAcctId) {
        List<QFilter> filters = new ArrayList<>();
        // The three status conditions are built once and joined with or in each case; fe is not
        // used for receipt bills.
        QFilter fb = new QFilter("billstatus", "in", BillStatusEnum.SUBMIT.getValue());
        QFilter fc = new QFilter("billstatus", "in", BillStatusEnum.AUDIT.getValue());
        QFilter fe = new QFilter("billstatus", "in", BillStatusEnum.BEING.getValue());//流转中
        switch (billType) {
            case "cas_recbill":
                // Receipt bills keep the account in accountbank, while both payment types use
                // payeracctbank.
                filters.add(new QFilter("accountbank", "in", bankAcctId));
                filters.add(fb.or(fc));
                break;
            case "cas_paybill":
                filters.add(new QFilter("payeracctbank", "in", bankAcctId));
                filters.add(fb.or(fc).or(fe));
                break;
            case "cas_agentpaybill":
                filters.add(new QFilter("payeracctbank", "in", bankAcctId));
                filters.add(fb.or(fc).or(fe));
                break;
        }
        return filters;
    }

    /**
     * 展示关联单据列表
     */
    public static void showRelBillList(String billType, Object bankAcctId, AbstractFormPlugin formPlugin) {
        //过滤条件
        List<QFilter> filter = getFilter(billType, bankAcctId);
        // The list is created for the bill type, but the form id is then set to the generic
        // bos_list. It opens in a new main tab, not as a lookup, and carries isTrack=true as a
        // custom parameter.
        ListShowParameter sp = ShowFormHelper.createShowListForm(billType, false);
        sp.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        sp.getOpenStyle().setInlineStyleCss(null);
        sp.setFormId("bos_list");
        sp.setLookUp(false);
        sp.getListFilterParameter().setQFilters(filter);
        sp.setCustomParam("isTrack", true);
        formPlugin.getView().showForm(sp);
    }

    /**
     * True only when the inneracct reference is set. bankAcct must be non-null and must have
     * inneracct loaded.
     */
    public static boolean isInnerAcct(DynamicObject bankAcct) {
        DynamicObject innerAcc = bankAcct.getDynamicObject("inneracct");
        if (innerAcc != null) {
            return true;
        }
        return false;
    }

    /**
     * Opens any form with the given show type. A null params or closeCallBack is skipped, so the
     * parameter keeps its defaults for that setting.
     */
    public static void showForm(String formId, Map<String, Object> params, CloseCallBack closeCallBack, ShowType showType, IFormView view) {
        FormShowParameter param = new FormShowParameter();
        //设置加载方式
        param.getOpenStyle().setShowType(showType);
        //设置标识
        param.setFormId(formId);
        //自定义参数
        if (params != null) {
            param.setCustomParams(params);
        }
        if (closeCallBack != null) {
            //关闭监听
            param.setCloseCallBack(closeCallBack);
        }
        view.showForm(param);
    }

    /**
     * 判断账户是否被业务单据使用过
     * 被使用的单据为：
     * 收款单
     * 付款单
     * 委托付款单
     * 银行日记账
     * 银行对账单
     * 银企交易明细
     * 银企账户余额
     * 票据
     *
     * @param accId 银行账号Id
     * @return 若被单据使用则返回true，否则返回false
     */
    public static boolean isRefrenced(Object accId) {
        // 收款单 actpayaccount=accId or inneraccount=accId or accountbank=accId
        QFilter recAa = new QFilter("actpayaccount", "=", accId);
        // Eight document types are checked in a fixed order, one exists query each, and the method
        // returns at the first hit. Within one type the account fields are joined with or, so a
        // receipt bill matches if the id is the payer account, the inner account or the receiving
        // bank account.
        QFilter recIa = new QFilter("inneraccount", "=", accId);
        QFilter recAt = new QFilter("accountbank", "=", accId);
        boolean casRec = QueryServiceHelper.exists("cas_recbill", new QFilter[]{recAa.or(recIa).or(recAt)});
        if (casRec) {
            return true;
        }
        // 付款单 inneraccount=accId or payeracctbank=accId
        QFilter payIa = new QFilter("inneraccount", "=", accId);
        QFilter payPa = new QFilter("payeracctbank", "=", accId);
        boolean casPay = QueryServiceHelper.exists("cas_paybill", new QFilter[]{payIa.or(payPa)});
        if (casPay) {
            return true;
        }
        // 委托付款单 payeracctbank=accId
        QFilter agePa = new QFilter("payeracctbank", "=", accId);
        boolean agentPay = QueryServiceHelper.exists("cas_agentpaybill", new QFilter[]{agePa});
        if (agentPay) {
            return true;
        }
        // 银行日记账 accountbank=accId
        QFilter bjAb = new QFilter("accountbank", "=", accId);
        boolean bankJournal = QueryServiceHelper.exists("cas_bankjournal", new QFilter[]{bjAb});
        if (bankJournal) {
            return true;
        }
        // 银行对账单 accountbank=accId
        QFilter bsAb = new QFilter("accountbank", "=", accId);
        boolean bankStatement = QueryServiceHelper.exists("cas_bankstatement", new QFilter[]{bsAb});
        if (bankStatement) {
            return true;
        }
        // 银企交易明细 accountbank=accId
        QFilter trans = new QFilter("accountbank", "=", accId);
        boolean transDetail = QueryServiceHelper.exists("bei_transdetail", new QFilter[]{trans});
        if (transDetail) {
            return true;
        }
        // 银企账户余额 accountbank=accId
        QFilter balance = new QFilter("accountbank", "=", accId);
        boolean bankBalance = QueryServiceHelper.exists("bei_bankbalance", new QFilter[]{balance});
        if (bankBalance) {
            return true;
        }
        // 票据 bankaccount=accId or draweraccount=accId
        QFilter ba = new QFilter("bankaccount", "=", accId);
        QFilter da = new QFilter("draweraccount", "=", accId);
        // A draft bill counts whether the account is its bank account or its drawer account.
        boolean draftBill = QueryServiceHelper.exists("cdm_draftbillf7", new QFilter[]{ba.or(da)});
        if (draftBill) {
            return true;
        }
        // Reached only when all eight queries find nothing.
        return false;
    }

    /**
     * 判断账户是否被指定组织的业务单据使用过
     * 被使用的单据为：
     * 收款单
     * 付款单
     * 委托付款单
     * 银行日记账
     * 银行对账单
     * 银企交易明细
     * 银企账户余额
     * 票据
     *
     * @param accId 银行账号Id
     * @param userOrgId 组织Id
     * @return 若被单据使用则返回true，否则返回false
     */
    public static boolean isRefrenced(Object accId, Object userOrgId) {
        // 收款单 actpayaccount=accId or inneraccount=accId or accountbank=accId
        QFilter recAa = new QFilter("actpayaccount", "=", accId);
        QFilter recIa = new QFilter("inneraccount", "=", accId);
        QFilter recAt = new QFilter("accountbank", "=", accId);
        // Same checks as the one-argument version, but each type's account condition is joined
        // with and to an organization condition. This narrows every query to documents of
        // userOrgId.
        QFilter orgFilter = new QFilter("org", "=", userOrgId);
        boolean casRec = QueryServiceHelper.exists("cas_recbill", new QFilter[]{orgFilter.and(recAa.or(recIa).or(recAt))});
        if (casRec) {
            return true;
        }
        // 付款单 inneraccount=accId or payeracctbank=accId
        QFilter payIa = new QFilter("inneraccount", "=", accId);
        QFilter payPa = new QFilter("payeracctbank", "=", accId);
        QFilter payOrgFilter = new QFilter("org", "=", userOrgId);
        boolean casPay = QueryServiceHelper.exists("cas_paybill", new QFilter[]{payOrgFilter.and(payIa.or(payPa))});
        if (casPay) {
            return true;
        }
        // 委托付款单 payeracctbank=accId
        QFilter agePa = new QFilter("payeracctbank", "=", accId);
        QFilter agentOrgFilter = new QFilter("org", "=", userOrgId);
        boolean agentPay = QueryServiceHelper.exists("cas_agentpaybill", new QFilter[]{agentOrgFilter.and(agePa)});
        if (agentPay) {
            return true;
        }
        // 银行日记账 accountbank=accId
        QFilter bjAb = new QFilter("accountbank", "=", accId);
        QFilter bankOrgFilter = new QFilter("org", "=", userOrgId);
        boolean bankJournal = QueryServiceHelper.exists("cas_bankjournal", new QFilter[]{bankOrgFilter.and(bjAb)});
        if (bankJournal) {
            return true;
        }
        // 银行对账单 accountbank=accId
        QFilter bsAb = new QFilter("accountbank", "=", accId);
        QFilter statementOrgFilter = new QFilter("org", "=", userOrgId);
        boolean bankStatement = QueryServiceHelper.exists("cas_bankstatement", new QFilter[]{statementOrgFilter.and(bsAb)});
        if (bankStatement) {
            return true;
        }
        // 银企交易明细 accountbank=accId
        QFilter trans = new QFilter("accountbank", "=", accId);
        // The two bank-interface entities and the draft bill filter on company, while the cas
        // entities above filter on org.
        QFilter transOrgFilter = new QFilter("company", "=", userOrgId);
        boolean transDetail = QueryServiceHelper.exists("bei_transdetail", new QFilter[]{transOrgFilter.and(trans)});
        if (transDetail) {
            return true;
        }
        // 银企账户余额 accountbank=accId
        QFilter balance = new QFilter("accountbank", "=", accId);
        QFilter balanceOrgFilter = new QFilter("company", "=", userOrgId);
        boolean bankBalance = QueryServiceHelper.exists("bei_bankbalance", new QFilter[]{balanceOrgFilter.and(balance)});
        if (bankBalance) {
            return true;
        }
        // 票据 bankaccount=accId or draweraccount=accId
        QFilter ba = new QFilter("bankaccount", "=", accId);
        QFilter da = new QFilter("draweraccount", "=", accId);
        QFilter draftOrgFilter = new QFilter("company", "=", userOrgId);
        boolean draftBill = QueryServiceHelper.exists("cdm_draftbillf7", new QFilter[]{draftOrgFilter.and(ba.or(da))});
        if (draftBill) {
            return true;
        }
        return false;
    }

    /**
     * 判断指定银行账户在指定组织下是否被使用
     */
    public static boolean isUse(Object accId, Object useOrgId) {
        // The eight org-scoped checks run first. If none match, four more document types are
        // checked, each with its own account field and organization field.
        boolean use = isRefrenced(accId, useOrgId);
        if (use) {
            return true;
        }
        // A foreign exchange bill matches if the account is either its buying or its selling side.
        QFilter accountQFilter = new QFilter("buyingaccount", "=", accId).or(new QFilter("sellingaccount", "=", accId));
        QFilter orgFilter = new QFilter("org", "=", useOrgId);
        // 外汇买卖
        boolean exchangeBill = QueryServiceHelper.exists("cas_exchangebill", new QFilter[]{orgFilter, accountQFilter});
        if (exchangeBill) {
            return true;
        }
        // 转账处理单
        accountQFilter = new QFilter("payeracctbank", "=", accId);
        orgFilter = new QFilter("org", "=", useOrgId);
        boolean transHandleBill = QueryServiceHelper.exists("ifm_transhandlebill", new QFilter[]{accountQFilter, orgFilter});
        if (transHandleBill) {
            return true;
        }
        // 上存通知单
        accountQFilter = new QFilter("entrys.subacct", "=", accId);
        // For the deposit-up notice, both the account and the company are read from its entry
        // rows, not from the header.
        orgFilter = new QFilter("entrys.subacct_company", "=", useOrgId);
        boolean transUpBill = QueryServiceHelper.exists("fca_transupbill", new QFilter[]{accountQFilter, orgFilter});
        if (transUpBill) {
            return true;
        }

        // 下拨通知单
        accountQFilter = new QFilter("accountbank", "=", accId);
        orgFilter = new QFilter("company", "=", useOrgId);
        boolean transDownBill = QueryServiceHelper.exists("fca_transdownbill", new QFilter[]{accountQFilter, orgFilter});
        if (transDownBill) {
            return true;
        }

        // False only when all twelve document checks miss.
        return false;
    }

    /**
     * 判断公司是否已存在基本户和不是当前选中的银行账户
     */
    public static boolean isExistBasicAccount(Object companyId, Object accId) {
        // Looks in am_accountbank for a basic account of the same company that is not closed. The
        // id != accId condition leaves out the account being edited, so an existing basic account
        // does not count against itself.
        QFilter qFilter = new QFilter("company", "=", companyId);
        qFilter.and(new QFilter("id", "!=", accId));
        qFilter.and(new QFilter("acctstyle", "=", "basic"));
        qFilter.and(new QFilter("acctstatus", "!=", "closed"));
        return QueryServiceHelper.exists("am_accountbank", new QFilter[]{qFilter});
    }

    /**
     * 检查当前账户是否缺失余额调整单单据
     */
    public static boolean checkMissBalanceAdjust(DynamicObject bankAccount, Date date, Date transferDate) {
        // company must be set on bankAccount, because its primary key is read without a null
        // check.
        DynamicObject org = bankAccount.getDynamicObject("company");
        // Stays false if no period id is found for date, so that case reports no adjustment.
        boolean haveBalanceAdjust = false;
        QFilter filterRecEdc = new QFilter("org", "=", org.getPkValue());
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingleFromCache("cas_rec_edc",
                "id,recperiod,startperiod", new QFilter[]{filterRecEdc});
        // With no cas_rec_edc record for the organization, the method returns true without
        // checking anything.
        if (EmptyUtil.isEmpty(dynamicObject)) {
            return true;
        }
        //账户开户日期小于对账期间结束日期/导入期间结束日期时，则不校验
        DynamicObject recPeriod = dynamicObject.getDynamicObject("recperiod");
        if (EmptyUtil.isEmpty(recPeriod)) {
            return true;
        }
        // A true result here means the check is passed or skipped. It is not a report that
        // something is missing.
        Date periodEndDate = recPeriod.getDate("enddate");
        // transferDate must be non-null. before is strict, so a transferDate equal to the period
        // end date still goes on to the adjustment check.
        if (transferDate.before(periodEndDate)) {
            return true;
        }

        // The period is found from the organization and date. The only adjustment that counts is
        // an audited cas_balanceadjust for this account, organization and period.
        Long periodId = PeriodHelper.getPeriodId(org.getLong("id"), date);
        if (EmptyUtil.isNoEmpty(periodId)) {
            QFilter filter = new QFilter("org", "=", org.getLong("id"))
                    .and("bankaccount", "=", bankAccount.getPkValue())
                    .and("billstatus", "=", BillStatusEnum.AUDIT.getValue())
                    .and("period", "=", periodId);
            haveBalanceAdjust = QueryServiceHelper.exists("cas_balanceadjust", new QFilter[]{filter});
        }

        return haveBalanceAdjust;
    }

    /**
     * 账户调整是否有未审核的账户划转单
     */
    public static boolean existUnAuditAccountManageTransfer(Object pkValue) {
        // Any status other than audited counts, so saved and submitted transfer bills for the
        // account both return true.
        QFilter[] filters = new QFilter[] {new QFilter("accountbank", "=", pkValue),
            new QFilter("billstatus", "!=", BillStatusEnum.AUDIT.getValue())};
        return TmcDataServiceHelper.exists("am_management_transfer", filters);
    }

    /**
     * 更新账户币别名称
     *
     * @param filter 账户过滤条件
     * @param dataSet 单据数据集
     * @param accountIdKey 账户
     * @param currencyKey 币别
     * @return 更新币别名称的数据集
     */
    public static DataSet updateAccountCurrency(QFilter[] filter, DataSet dataSet, String accountIdKey, String currencyKey) {

        //将币别名称更新为用逗号分隔的新币别名称，同时获得一个币别更新后的DataSet
        DynamicObject[] accountArr = BusinessDataServiceHelper.load("bd_accountbanks", "id,currency.fbasedataid.name", filter);
        // Maps each account id to its currency names joined with commas, for example currencies
        // named A and B give "A,B". An account with no currency rows maps to an empty string.
        // Collectors.toMap throws IllegalStateException if the load returns the same id twice.
        Map<Long, String> currencyMap = Arrays.stream(accountArr).map(a -> {
            DynamicObjectCollection currencyList = a.getDynamicObjectCollection("currency");
            if (CollectionUtils.isEmpty(currencyList)) {
                return new Pair<>(a.getLong("id"), "");
            } //使用流处理将每行的多选币别名表达式Pair<银行账号id,多币别名称>
            List<String> currencyNames = currencyList.stream().map(c -> c.getString("fbasedataid.name")).collect(Collectors.toList());
            return new Pair<>(a.getLong("id"), String.join(",", currencyNames));
            //使用流处理将多个Pair对转成一个map
        }).collect(Collectors.toMap(Pair::getKey, Pair::getValue));

        //使用Algo和DataSetBuilder的方式更新币别名称
        Algo algo = Algo.create("updateCurrencyName");
        // The builder reuses the input row meta, so the output has the same columns in the same
        // order as dataSet.
        DataSetBuilder datasetBuilder = algo.createDataSetBuilder(dataSet.getRowMeta());
        Field[] fields = dataSet.getRowMeta().getFields();
        int fieldCount = dataSet.getRowMeta().getFieldCount();
        // Each input row is copied field by field. The loop reads dataSet through to its end, so
        // the caller gets its rows back only through the returned DataSet.
        while (dataSet.hasNext()) {
            Object[] rowData = new Object[fieldCount];
            Row row = dataSet.next();
            for (int i = 0; i < fields.length; i++) {
                //更新币别名称
                if (currencyKey.equals(fields[i].getAlias())) {
                    Long bankAcctId = row.getLong(accountIdKey);
                    rowData[i] = currencyMap.get(bankAcctId);
                } else {
                    rowData[i] = row.get(i);
                }
            }
            datasetBuilder.append(rowData);
        }
        // The result has one row for each input row, and only the currency column is changed.
        return datasetBuilder.build();
    }
}
