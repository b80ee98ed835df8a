/*
 * Decides whether bank accounts may have their management handed to another organization, and
 * whether a bank account may be closed, and reports each failure as a readable message rather than
 * throwing. For a transfer, accounts are loaded by id and each passes through three checks in
 * turn, stopping at the first failure: bills referencing the account in the company's current
 * cashier period, a nonzero journal balance in any currency, then a comparison of the two
 * organizations' current cashier periods. The close check reads the company's app parameters and
 * runs only the checks whose tokens appear in the configured item list.
 */
package kd.tmc.am.common.helper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.am.common.resource.AmBizResource;
import kd.tmc.fbp.common.helper.CasBusinessHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

/**
 * 
* @Description 银行账户管理权转让辅助类
 */

public class BankAcctManageHelp {

    /**
     * 银行账户管理权转让校验
     * @param ids
     * @param org
     * @return
     */
    public static Map<Long, String> changeManegeCheck(List<Long> ids, DynamicObject org) {
        // Keyed by account id, so one message per account; an id with no entry passed every check.
        Map<Long, String> returnMap = new HashMap<>(6);
        if (org == null || ids == null || ids.size() == 0) {
            // Missing inputs give null, not an empty map, so callers must tell "not checked" apart
            // from "all passed".
            return null;
        }
        // Ids matching no record produce no object here and therefore no entry in the result.
        DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load("am_accountbank",
                "company,currency,number",
                new QFilter("id", "in", ids).toArray());
        for (DynamicObject acct : dynamicObjects) {
            // The reference check runs first, and each failure ends with continue, so later and
            // costlier checks are skipped for an account that has already failed.
            if (!checkRef(acct)) {
                // 当前银行账户%s存在引用单据，不能进行管理权转让
                String msgA = ResManager.loadKDString("当前银行账户%s存在引用单据，不能进行管理权转让",
                        "BankAcctManageHelp_0", "tmc-am-common", acct.getString("number"));
                returnMap.put(acct.getLong("id"), msgA);
                continue;
            }
            if (!isZeroBalance(acct)) {
                // 当前银行账户%s日记余额不为零，不能进行管理权转让（要求不为零直接提示）
                String msgB = ResManager.loadKDString("当前银行账户%s日记余额不为零，不能进行管理权转让",
                        "BankAcctManageHelp_1", "tmc-am-common", acct.getString("number"));
                returnMap.put(acct.getLong("id"), msgB);
                continue;
            }
            // The account's own company is the original organization and the passed org is the
            // target; an empty string means the account passed.
            String msg = comparePeriod(acct.getDynamicObject("company"), org, acct.getString("number"));
            if (EmptyUtil.isNotEmpty(msg)) {
                returnMap.put(acct.getLong("id"), msg);
            }
        }
        return returnMap;
    }

	/**
	 * 银行账户销户前置校验：按参数配置校验关联单据、资金期初余额及日记账核对
	 * @param bankAcct
	 */
	public static List<String> bankAcctCloseCheck(DynamicObject bankAcct) {
		// With no company the list comes back empty, so no closing check applies.
		DynamicObject company = bankAcct.getDynamicObject("company");
		List<String> errorMsgList = new ArrayList<>(5);
		if(company != null){
			//是否需要校验关联单据
			boolean isNeedCheck = AmParameterHelper.getAppBoolParameter(company.getLong("id"),
                    "bankacctclosectrl");
			if(isNeedCheck){
				//需要校验的单据类型
                String checkBillList =AmParameterHelper.getAppStringParameter(company.getLong("id"),
                        "bankacctclosectrlitem");
				long bankAcctId = bankAcct.getLong("id");
				AmBizResource amBizResource = new AmBizResource();
				// When the item list is empty, closing is allowed without running any check.
				if(EmptyUtil.isEmpty(checkBillList)){
					return errorMsgList;
				}

				//==========支付单
				if(checkBillList.indexOf(",pay,") > -1){
					// Only the billno of each returned bill is used; the map keys are ignored.
					Map<Object, DynamicObject> payBill = BankAcctHelper.loadRelBill("cas_paybill", bankAcctId);
					if(!CollectionUtils.isEmpty(payBill)) {
						StringBuilder billNumStr = new StringBuilder();
						for(Map.Entry<Object, DynamicObject> bill : payBill.entrySet()){
							billNumStr.append(bill.getValue().get("billno")).append(',');
						}
						// Drops the trailing comma; this is only reached when the map is
						// non-empty, so at least one comma exists. For bills P1 and P2 the builder
						// holds "P1,P2," and the result is "P1,P2".
						String billNums = billNumStr.substring(0,billNumStr.length()-1);
						// The bill numbers fill the %s placed between the prefix and suffix
						// resource strings.
						errorMsgList.add(String.format(amBizResource.getCloseacctExistpbill()+
								"%s"+amBizResource.getCloseacctOpperror(),billNums));
					}
				}

				//===========收款单
				if(checkBillList.indexOf(",rec,") > -1){
					Map<Object, DynamicObject> recBill = BankAcctHelper.loadRelBill("cas_recbill", bankAcctId);
					if(!CollectionUtils.isEmpty(recBill)) {
						StringBuilder billNumStr = new StringBuilder();
						for(Map.Entry<Object, DynamicObject> bill : recBill.entrySet()){
                            billNumStr.append(bill.getValue().get("billno")).append(',');
						}
						String billNums = billNumStr.substring(0,billNumStr.length()-1);
						// The receipt message is built by plain concatenation and uses its own
						// suffix getter, unlike the pay and agent-pay branches.
						errorMsgList.add( amBizResource.getCloseacctExistrbill()+
								billNums+amBizResource.getCloseacctOprerror());
					}
				}

				//============代理付款单
				if(checkBillList.indexOf(",agent,") > -1){
					Map<Object, DynamicObject> agentPayBills = BankAcctHelper.loadRelBill("cas_agentpaybill", bankAcctId);
					if(!CollectionUtils.isEmpty(agentPayBills)) {
						StringBuilder billNumStr = new StringBuilder();
						for(Map.Entry<Object, DynamicObject> bill : agentPayBills.entrySet()){
                            billNumStr.append(bill.getValue().get("billno")).append(',');
						}
						String billNums = billNumStr.substring(0,billNumStr.length()-1);
						errorMsgList.add(String.format(amBizResource.getCloseacctExistagentpbill()+
								"%s"+amBizResource.getCloseacctOpperror(),billNums));
					}
				}

				//资金期初
				lp: if(checkBillList.indexOf(",cashmgtinit,") > -1){
					QFilter[] filters = {new QFilter("org", "=", bankAcct.getDynamicObject("company").getLong("id"))};
					// The balance check runs only when the company has a cashier initialization
					// record with a standard currency set.
					DynamicObject cashMgtInit = BusinessDataServiceHelper.loadSingleFromCache("cas_cashmgtinit", "id,startperiod,standardcurrency.id", filters);
					//期初余额通过cas服务按币别查询，任一币别不为零即提示
					if(cashMgtInit != null && cashMgtInit.getDynamicObject("standardcurrency") != null){
						DynamicObjectCollection currencys = bankAcct.getDynamicObjectCollection("currency");
						if(null != currencys){
							for(DynamicObject currency : currencys){
								// Each currency row wraps the actual currency in fbasedataid, and
								// its id picks the balance to read.
								BigDecimal balance = CasBusinessHelper.getBalanceFormCas(
										bankAcct.getDynamicObject("company").getLong("id"),
										bankAcctId,
										currency.getDynamicObject("fbasedataid").getLong("id")
								);
								// compareTo ignores scale, so a balance of 0.00 counts as zero
								// here, where equals would not.
								if(balance.compareTo(BigDecimal.ZERO) != 0){
									errorMsgList.add(amBizResource.getTipCasamt());
									break lp;
								}
							}
						}
					}
				}

				//日记账核对
				if(checkBillList.indexOf(",journalcheck,") > -1){
					// A false result means the journal is not reconciled, and closing is then
					// reported as blocked.
					boolean journalIsCheck = CasBusinessHelper.journalIsCheck(bankAcct);
					if(!journalIsCheck){
						errorMsgList.add(amBizResource.getTipCascheck());
					}
				}
			}
		}
		return errorMsgList;
	}


    /**
     * 判断是否引用单据
     * 
     * @param acct
     * @return
     */
    private static boolean checkRef(DynamicObject acct) {

        // 根据账户所属组织在出纳初始化中获取当前期间
        QFilter[] filters = {new QFilter("org", "=", acct.getDynamicObject("company").getLong("id"))};
        // No cashier initialization, or no current period, makes the account count as
        // unreferenced, so accounts of uninitialized companies pass this check.
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingleFromCache("cas_cashmgtinit", filters);
        if (dynamicObject == null) {
            return true;
        }
        DynamicObject currentPeriod = dynamicObject.getDynamicObject("currentperiod");
        if (currentPeriod == null) {
            return true;
        }
        // Only documents dated on or after the start of the current period count as references;
        // older ones are ignored.
        Date startDate = currentPeriod.getDate("begindate");
        // 单据业务日期
        QFilter bizDateFilter = new QFilter("bizdate", ">=", startDate);
        QFilter bookDateFilter = new QFilter("bookdate", ">=", startDate);
        QFilter transDateFilter = new QFilter("transbilldate", ">=", startDate);
        QFilter payerAcctBankFilter = new QFilter("payeracctbank", "=", acct.getLong("id"));
        QFilter accountBankFilter = new QFilter("accountbank", "=", acct.getLong("id"));
        // Same condition as accountBankFilter; it is paired with the transfer date for the up and
        // down transfer bills.
        QFilter upOrDownFilter = new QFilter("accountbank", "=", acct.getLong("id"));
        // Matches the account when it appears as a sub-account on an entry row rather than in the
        // header.
        QFilter upOrDownFilterSub = new QFilter("entrys.subacct", "=", acct.getLong("id"));
        // An exchange bill references the account if it is the buying, selling or commission
        // account.
        QFilter exchangeFilter = new QFilter("buyingaccount", "=", acct.getLong("id"))
                .or("sellingaccount", "=", acct.getLong("id"))
                .or("paycommissionaccount", "=", acct.getLong("id"));

        // Filters in one array are combined with AND; each query returns false on its first hit,
        // so the order only decides how many queries run.
        DynamicObject[] casRec = BusinessDataServiceHelper.load("cas_recbill", "id",
                new QFilter[] { bizDateFilter, accountBankFilter });
        if (EmptyUtil.isNoEmpty(casRec)) {
            return false;
        }

        DynamicObject[] casPay = BusinessDataServiceHelper.load("cas_paybill", "id",
                new QFilter[] { bizDateFilter, payerAcctBankFilter });
        if (EmptyUtil.isNoEmpty(casPay)) {
            return false;
        }

        DynamicObject[] agentPay = BusinessDataServiceHelper.load("cas_agentpaybill", "id",
                new QFilter[] { bizDateFilter, payerAcctBankFilter });
        if (EmptyUtil.isNoEmpty(agentPay)) {
            return false;
        }

        // Journal entries are matched on book date rather than business date.
        DynamicObject[] bankJournal = BusinessDataServiceHelper.load("cas_bankjournal", "id",
                new QFilter[] { bookDateFilter, accountBankFilter });
        if (EmptyUtil.isNoEmpty(bankJournal)) {
            return false;
        }

        DynamicObject[] exchangeBill = BusinessDataServiceHelper.load("cas_exchangebill", "id",
                new QFilter[] { bizDateFilter, exchangeFilter });
        if (EmptyUtil.isNoEmpty(exchangeBill)) {
            return false;
        }

        DynamicObject[] upBill = BusinessDataServiceHelper.load("fca_transupbill", "id",
                new QFilter[] { transDateFilter, upOrDownFilter });
        if (EmptyUtil.isNoEmpty(upBill)) {
            return false;
        }

        // Each transfer bill type is queried twice, once for the header account and once for entry
        // sub-accounts.
        DynamicObject[] upBill1 = BusinessDataServiceHelper.load("fca_transupbill", "id",
                new QFilter[] { transDateFilter, upOrDownFilterSub });
        if (EmptyUtil.isNoEmpty(upBill1)) {
            return false;
        }

        DynamicObject[] downBill = BusinessDataServiceHelper.load("fca_transdownbill", "id",
                new QFilter[] { transDateFilter, upOrDownFilter });
        if (EmptyUtil.isNoEmpty(downBill)) {
            return false;
        }

        DynamicObject[] downBill1 = BusinessDataServiceHelper.load("fca_transdownbill", "id",
                new QFilter[] { transDateFilter, upOrDownFilterSub });
        if (EmptyUtil.isNoEmpty(downBill1)) {
            return false;
        }

        DynamicObject[] bankStatement = BusinessDataServiceHelper.load("cas_bankstatement", "id",
                new QFilter[] { bizDateFilter, accountBankFilter });
        if (EmptyUtil.isNoEmpty(bankStatement)) {
            return false;
        }

        DynamicObject[] transDetail = BusinessDataServiceHelper.load("bei_transdetail", "id",
                new QFilter[] { bizDateFilter, accountBankFilter });
        if (EmptyUtil.isNoEmpty(transDetail)) {
            return false;
        }

        DynamicObject[] elecreceipt = BusinessDataServiceHelper.load("bei_elecreceipt", "id",
                new QFilter[] { bizDateFilter, accountBankFilter });
        if (EmptyUtil.isNoEmpty(elecreceipt)) {
            return false;
        }

        DynamicObject[] ifmPay = BusinessDataServiceHelper.load("ifm_transhandlebill", "id",
                new QFilter[] { bizDateFilter, payerAcctBankFilter });
        if (EmptyUtil.isNoEmpty(ifmPay)) {
            return false;
        }

        // This query has no date filter: any internal account linked to this bank account blocks
        // the transfer, whatever its period.
        QFilter filter = new QFilter("relationacc.fbasedataid.id", "in", acct.getLong("id"));
        DynamicObject[] exists = BusinessDataServiceHelper.load("ifm_inneracct", "id", new QFilter[] { filter });
        if (EmptyUtil.isNoEmpty(exists)) {
            return false;
        }

        // Reached only when none of the queried documents reference the account.
        return true;
    }

    /**
     * 判断日记余额是否为零
     * 
     * @param acct
     * @return
     */
    private static boolean isZeroBalance(DynamicObject acct) {
        DynamicObjectCollection currencys = acct.getDynamicObjectCollection("currency");
        // With no currency rows the balance is treated as zero.
        if (null != currencys) {
            for (int i = 0; i < currencys.size(); i++) {
                DynamicObject currency = currencys.get(i);
                // Reads the journal balance per currency; the first nonzero currency makes the
                // result false, and later currencies are not queried.
                BigDecimal balance = CasBusinessHelper.getBalance(
                        acct.getDynamicObject("company").getLong("id"),
                        acct.getLong("id"),
                        currency.getDynamicObject("fbasedataid").getLong("id")
                );
                if (balance.compareTo(BigDecimal.ZERO) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 目标创建组织的当前期间不能小于原创建组织当前期间。如目标组织的当前期间在原创建组织的当前期间之前，不能进行管理权转让。
     * 
     * @param orgBefore
     * @param orgAfter
     * @param acctNumber
     */
    public static String comparePeriod(DynamicObject orgBefore, DynamicObject orgAfter,String acctNumber) {
        // An empty string means the transfer may proceed; any other value is the message to show.
        String msg = "";
        // A missing original organization skips the comparison; orgAfter must not be null, since
        // its id is read next.
        if (orgBefore == null)
            return msg;
        // 根据组织在出纳初始化中获取当前期间
        QFilter[] filtersB = { new QFilter("org", "=", orgBefore.getLong("id")) };
        QFilter[] filtersA = { new QFilter("org", "=", orgAfter.getLong("id")) };
        DynamicObject dynamicObjectB = BusinessDataServiceHelper.loadSingleFromCache("cas_cashmgtinit", filtersB);
        DynamicObject dynamicObjectA = BusinessDataServiceHelper.loadSingleFromCache("cas_cashmgtinit", filtersA);
        // If the original organization has no initialization or current period, there is nothing
        // to compare and the check passes.
        if (dynamicObjectB == null) {
            return msg;
        }
        DynamicObject currentPeriodB = dynamicObjectB.getDynamicObject("currentperiod");
        if (currentPeriodB == null) {
            return msg;
        }
        // The target must have completed cashier initialization; the message names the target
        // organization.
        if (dynamicObjectA == null || dynamicObjectA.getDynamicObject("currentperiod") == null) {
            // 目标管理权组织“%s”未完成出纳初始化，请处理。
            msg = ResManager.loadKDString("目标管理权组织“%s”未完成出纳初始化，请处理。",
                    "BankAcctManageHelp_3", "tmc-am-common", orgAfter.getString("name"));
            return msg;
        }
        DynamicObject currentPeriodA = dynamicObjectA.getDynamicObject("currentperiod");
        Date startDateA = currentPeriodA.getDate("begindate");
        Date startDateB = currentPeriodB.getDate("begindate");
        // Only a strictly earlier target period blocks the transfer; equal begin dates pass. If
        // the original period begins in month M and the target's in month M-1, the account message
        // is returned.
        if (startDateA.before(startDateB)) {
            // 当前银行账户%s目标创建组织的当前期间小于原创建组织当前期间，不能进行管理权转让。
            msg = ResManager.loadKDString("当前银行账户%s目标创建组织的当前期间小于原创建组织当前期间，不能进行管理权转让。",
                    "BankAcctManageHelp_2", "tmc-am-common", acctNumber);
            return msg;
        }
        return msg;
    }

}
