/*
 * Looks up an internal account's available balance as of a date. The account number is first
 * resolved to a bank account record id, then the latest balance row dated on or before that date
 * supplies the value.
 */
package kd.tmc.ifm.helper;

import java.math.BigDecimal;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

public class IfmInnerAcctBalanceHelper {
	
	public static Long getAccountBankIdByInnerAcctId(String number) {
		QFilter qFilter = new QFilter("number","=",number);
		DynamicObject accountBank = BusinessDataServiceHelper.loadSingleFromCache("bd_accountbanks", "id", qFilter.toArray());
		if(accountBank==null) {
			// An unknown number gives null, which the balance lookup turns into zero.
			return null;
		}
		return accountBank.getLong("id");
	}
	
	public static BigDecimal getInnerAcctCurBalance(String number,Date bizDate) {
		Long accountBankId = getAccountBankIdByInnerAcctId(number);
		if(accountBankId==null) {
			return BigDecimal.ZERO;
		}
		QFilter filter = new QFilter("accountbank.id", "=",accountBankId);
		filter.and("bizdate", "<=", bizDate);
		// Sorting by bizdate descending with a limit of one picks the latest balance not after
		// bizDate; rows on day 1 and day 5 with bizDate on day 3 give day 1's balance.
		DynamicObjectCollection balances = QueryServiceHelper.query("ifm_accountbalance", "valibalance",filter.toArray(),"bizdate desc",1);
		// Zero is also returned when no balance row qualifies.
		return EmptyUtil.isEmpty(balances) ? BigDecimal.ZERO : balances.get(0).getBigDecimal("valibalance");
	}
}
