/*
 * Supplies localized bank-account error and prompt messages. Each getter passes the default
 * Chinese text, a numbered key and the tmc-am-common group to ResManager.loadKDString. Getters
 * that take an argument then fill the placeholder with String.format. getMultiinacctError,
 * getMultioutacctError and getResError instead return a template whose %s the caller must fill.
 * The class keeps no state beyond one constant.
 */
package kd.tmc.am.common.resource;

import kd.bos.dataentity.resource.ResManager;

/**
 * Module : 银企账户 -- 账户中心   
 * Description : 账户中心 -- 业务资源类
 *    
 */
public class BankAcctBizResource {
	
	/**
	 * Resource group used by every key in this class.
	 */
	private static final String BOS_BD_COMMON = "tmc-am-common";
	
	public String getOpendateError() {
		return ResManager.loadKDString("开户日期不允许大于当前日期", "BankAcctBizResource_0", BOS_BD_COMMON);
	}
	
	public String getMultiinacctError() {
		// Returned unformatted, so the caller supplies the value for %s before showing the
		// message.
		return ResManager.loadKDString("不允许设置多个默认收款户，当前资金组织的银行账号【%s】已设置为默认收款户", "BankAcctBizResource_1", BOS_BD_COMMON);
	}
	
	public String getMultioutacctError() {
		return ResManager.loadKDString("不允许设置多个默认付款户，当前资金组织的银行账号【%s】已设置为默认付款户", "BankAcctBizResource_2", BOS_BD_COMMON);
	}
	
	
	public String getNoAddPermit() {
		//您没有新增权限！
		return ResManager.loadKDString("您没有新增权限！", "BankAcctBizResource_3", BOS_BD_COMMON);
	}
	
	
	public String getBankError() {
		//您填写开户行！
		return ResManager.loadKDString("您填写开户行！", "BankAcctBizResource_4", BOS_BD_COMMON);
	}
	
	
	public String getManageAmtError() {
		//账户管理费不能为小于0
		return ResManager.loadKDString("账户管理费不能为小于0", "BankAcctBizResource_5", BOS_BD_COMMON);
	}
	
	
	public String getResError() {
		//所选行名行号名称“%s”无法自动创建为合作金融机构，请联系管理员先将该银行维护为“合作金融机构”，再进行操作
		return ResManager.loadKDString("所选行名行号名称“%s”无法自动创建为合作金融机构，请联系管理员先将该银行维护为“合作金融机构”，再进行操作", "BankAcctBizResource_6", BOS_BD_COMMON);
	}
	
	
	public String getCurrencyError() {
		//请填写币种！
		return ResManager.loadKDString("请填写币种！", "BankAcctBizResource_7", BOS_BD_COMMON);
	}
	
	
	public String getDefCurrError() {
		//请填写默认币种！
		return ResManager.loadKDString("请填写默认币种！", "BankAcctBizResource_8", BOS_BD_COMMON);
	}
	
	public String getCurrencyChangeError() {
		//保存失败。当前银行账户已被引用，不能删减已启用币种，但是支持增加币种，请重新维护。
		return ResManager.loadKDString("保存失败。当前银行账户已被引用，不能删减已启用币种，但是支持增加币种，请重新维护。", "BankAcctBizResource_9", BOS_BD_COMMON);
	}
	
	/**
	 * String.format replaces %s with billNo. For billNo B1 the result ends with 申请B1。, and a null
	 * billNo is written as null.
	 */
	public String getExistDefaultPay(String billNo){
		//当前资金组织已存在在途的默认付款户开户申请%s。
		return String.format(ResManager.loadKDString("当前资金组织已存在在途的默认付款户开户申请%s。", "BankAcctBizResource_10", BOS_BD_COMMON), billNo);
	}
	
	public String getExistDefaultRec(String billNo){
		//当前资金组织已存在在途的默认收款户开户申请%s。
		return String.format(ResManager.loadKDString("当前资金组织已存在在途的默认收款户开户申请%s。", "BankAcctBizResource_11", BOS_BD_COMMON), billNo);
	}
	
	public String getExistRepeatNumber(String billNo){
		//已存在相同账号的在途开户申请%s。
		return String.format(ResManager.loadKDString("已存在相同账号的在途开户申请%s。", "BankAcctBizResource_12", BOS_BD_COMMON), billNo);
	}
	
	public String getExistBasicAccount() {
		//该组织已存在一个基本存款账户，不可再新增/申请/发起变更。
		return ResManager.loadKDString("该组织已存在一个基本存款账户，不可再新增/申请/发起变更。", "BankAcctBizResource_13", BOS_BD_COMMON);
	}
	
	public String getExistBasicAccount2() {
		//同一组织不允许存在多个基本存款账户进行保存。
		return ResManager.loadKDString("同一组织不允许存在多个基本存款账户进行保存。", "BankAcctBizResource_14", BOS_BD_COMMON);
	}
	
	
	/**
	 * %1$s takes the first format argument by position, so accountNumber fills it. The keys skip
	 * from _16 to _18 at the next getter, and no _17 appears in this class.
	 */
	public String getExistAcctCloseBill(String accountNumber) {
		//账户%1$s有未完成的销户申请，请完成后再操作。
		return String.format(ResManager.loadKDString("账户%1$s有未完成的销户申请，请完成后再操作。", "BankAcctBizResource_15", BOS_BD_COMMON), accountNumber);
	}
	
	public String getExistChangeApplyBill(String accountNumber) {
		//账户%1$s有未完成的变更申请，请完成后再操作。
		return String.format(ResManager.loadKDString("账户%1$s有未完成的变更申请，请完成后再操作。", "BankAcctBizResource_16", BOS_BD_COMMON), accountNumber);
	}
	
	public String getProxyAccountValidator() {
		//代理查询时，代理查询币种和代理查询账户必须同时有值或同时为空。
		return ResManager.loadKDString("代理查询时，代理查询币种和代理查询账户必须同时有值或同时为空。", "BankAcctBizResource_18", BOS_BD_COMMON);
	}
	
    public String getElecPaymentValidator(String accountNumber){
    	//账户%1$s为数币账户不允许变更控制策略，请确认。
        return String.format(ResManager.loadKDString("账户%1$s为数币账户不允许变更控制策略，请确认。", "BankAcctBizResource_19", BOS_BD_COMMON), accountNumber);
    }
	
}
