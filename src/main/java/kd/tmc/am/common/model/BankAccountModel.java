/*
 * Holds string keys for the fields of a bank account record and of its entry rows, plus the codes
 * for the account nature. Code that reads or writes those fields uses these constants so that each
 * key is spelled in one place.
 */
package kd.tmc.am.common.model;

public class BankAccountModel {
	/**
	 * 账户主信息开户字段
	 */
	public static final String ACCTMANAGEAMT = "acctmanageamt";// 可管金额
	public static final String ISMULCURRENCY = "ismulcurrency";// 多币种账户
	public static final String COMPANY = "company";
	public static final String OPENORG = "openorg";// 开户的核算组织
	public static final String USEORG = "useorg";// 使用的核算组织
	public static final String ACCTSTATUS = "acctstatus";// 账户状态
	public static final String BANKACCOUNTNUMBER = "bankaccountnumber";// 银行账号
	public static final String CLOSEDATE = "closedate";// 销户日期
	public static final String CLOSEREASON = "closereason";// 销户原因
	public static final String UNCLOSEACCT = "uncloseacct";
	public static final String BANKACCTID = "bankacctid";
	public static final String BD_ACCOUNTBANKS = "bd_accountbanks";
	public static final String CLOSEACCT = "closeacct";// 是否销户账号
	public static final String ACCTTYPE = "accttype";// 账户用途

	public static final String ACCTSTYLE = "acctstyle";
	public static final String BANK = "bank";
	public static final String CURRENCY = "currency";
	public static final String DEFAULTCURRENCY = "defaultcurrency";
	public static final String MANAGECURRENCY = "managecurrency";
	public static final String MANAGER = "manager";
	public static final String CURRENCYNAME = "currencyname";
	public static final String NAME = "name";
	public static final String FINORGTYPE = "finorgtype";
	public static final String OPENDATE = "opendate";
	public static final String BAR_SHOWLOG = "bar_showlog";
	public static final String NUMBER = "number";
	
	public static final String ISDEFAULTREC = "isdefaultrec";
	public static final String ISDEFAULTPAY = "isdefaultpay";
	/**
	 * 账户性质
	 */
	public static final String ACCOUNTSTYLE_BASICACCT = "basic";
	public static final String ACCOUNTSTYLE_NORMALYACCT = "normal";
	public static final String ACCOUNTSTYLE_TEMPACCT = "temp";
	public static final String ACCOUNTSTYLE_SPCLACCT = "spcl";
	public static final String ACCOUNTSTYLE_CURRACCT = "fgn_curr";
	public static final String ACCOUNTSTYLE_FINACCT = "fng_fin";
	
	/**
	 * 	分录字段
	 */
	public static final String ENTRY = "entry";
	public static final String E_ENABLE = "e_enable";
	public static final String E_BANK_FUNCTION = "e_bankfunction";
	public static final String E_PREDICT_OPEN_DATE = "e_predictopendate";
	public static final String E_ACTUAL_OPEN_DATE = "e_actualopendate";
	public static final String E_BILL_INFO = "e_billinfo";

}
