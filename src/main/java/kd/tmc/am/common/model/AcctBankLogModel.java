/*
 * Mutable holder for one bank-account log item: the org, account and currency ids, an operation
 * type and the account name. The fields are boxed types, so any of them may be null.
 */
package kd.tmc.am.common.model;

public class AcctBankLogModel {
	/**
	 * 组织
	 */
	private Long orgId;
	private Long accId;
	private Long currencyId;
	private String operateType;
	private String accountName;
	/**
	 * Sets all five fields as given, with no checks, so nulls pass through to the getters.
	 */
	public AcctBankLogModel(Long orgId, Long accId,Long currencyId, String operateType, String accountName) {
		this.orgId = orgId;
		this.accId = accId;
		this.currencyId = currencyId;
		this.operateType = operateType;
		this.accountName = accountName;
	}
	public Long getOrgId() {
		return orgId;
	}
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	public Long getAccId() {
		return accId;
	}
	public void setAccId(Long accId) {
		this.accId = accId;
	}
	public Long getCurrencyId() {
		return currencyId;
	}
	public void setCurrencyId(Long currencyId) {
		this.currencyId = currencyId;
	}
	public String getOperateType() {
		return operateType;
	}
	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}
	public String getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
}
