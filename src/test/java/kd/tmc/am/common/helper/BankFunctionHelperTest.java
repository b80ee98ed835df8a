/*
 * Checks BankFunctionHelper.upgrade, which writes into each enabled bank-function entry of the
 * filtered accounts the earliest bizdate of a related bill and that bill's entity name. It also
 * checks the minimum-date helpers. Results are read back by reloading each account, so the
 * assertions see what upgrade saved.
 */
package kd.tmc.am.common.helper;

import static kd.tmc.am.common.Records.date;
import static kd.tmc.am.common.Records.make;
import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.tmc.am.common.Records;

class BankFunctionHelperTest {

    /**
     * Builds an unsaved entry row; a null open date leaves the function for upgrade to fill.
     */
    private static DynamicObject entry(String function, boolean enable, Date openDate) {
        return make("am_accountbank_entry", "e_bankfunction", function, "e_enable", enable, "e_actualopendate", openDate);
    }

    /**
     * Reloads the account and maps each function name to its open date and e_billinfo; a repeated
     * function name would keep only the last row.
     */
    private static Map<String, Object[]> openDates(long acctId) {
        Map<String, Object[]> dates = new HashMap<>();
        for (DynamicObject e : BusinessDataServiceHelper.loadSingle(acctId, "am_accountbank").getDynamicObjectCollection("entry")) {
            dates.put(e.getString("e_bankfunction"), new Object[]{e.getDate("e_actualopendate"), e.getString("e_billinfo")});
        }
        return dates;
    }

    @Test
    void upgradeSetsEachFunctionsFirstBill() {
        long acct = save("am_accountbank", "number", "6222001", "entry", Records.entries(
                entry("query", true, null), entry("pay", true, date("2020-01-01")), entry("receipt", true, null),
                entry("proxyinquiry", false, null))).getLong("id");
        // This account is tied to the cdm deal records through their conectno field, which holds
        // its number, not through a reference.
        long ecdOnly = save("am_accountbank", "number", "6222001E", "entry", Records.entries(entry("ecd", true, null))).getLong("id");
        long other = save("am_accountbank", "number", "6222002", "entry", Records.entries(entry("query", true, null))).getLong("id");
        // Carries only the id, which is enough for the bill records to point at the saved account.
        DynamicObject ref = make("am_accountbank", "id", acct);
        save("bei_transdetail", "accountbank", ref, "bizdate", date("2026-02-05"));
        // Query takes 2026-01-20 from this balance record over the 2026-02-05 transaction detail,
        // so the earliest date across both sources wins.
        save("bei_bankbalance", "accountbank", ref, "bizdate", date("2026-01-20"));
        save("bei_bankbalance", "accountbank", ref, "bizdate", date("2026-03-20"));
        save("bei_bankpaybill", "accountbank", ref, "bizdate", date("2026-03-01"));
        save("bei_elecreceipt", "accountbank", ref, "bizdate", date("2026-04-01"));
        save("cdm_electronic_pay_deal", "conectno", "6222001E", "bizdate", date("2026-05-02"));
        save("cdm_electronic_sign_deal", "conectno", "6222001E", "bizdate", date("2026-05-01"));
        // This 2025 sign deal carries the other account's number, yet that account's query entry
        // stays empty; for ecdOnly the 05-01 sign deal beats the 05-02 pay deal.
        save("cdm_electronic_sign_deal", "conectno", "6222002", "bizdate", date("2025-01-01"));

        // With coveractualopendate off, pay keeps its existing 2020-01-01 date and null bill info,
        // and the disabled proxyinquiry entry stays empty.
        SystemParamServiceHelper.setBillParameter("am_accountbank", "coveractualopendate", false);
        BankFunctionHelper.upgrade(Collections.singletonList(new QFilter("id", "in", new Long[]{acct, ecdOnly, other})));
        Map<String, Object[]> dates = openDates(acct);
        assertArrayEquals(new Object[]{date("2026-01-20"), "bei_bankbalance"}, dates.get("query"));
        assertArrayEquals(new Object[]{date("2020-01-01"), null}, dates.get("pay"));
        assertArrayEquals(new Object[]{date("2026-04-01"), "bei_elecreceipt"}, dates.get("receipt"));
        assertArrayEquals(new Object[]{date("2026-05-01"), "cdm_electronic_sign_deal"}, openDates(ecdOnly).get("ecd"));
        assertArrayEquals(new Object[]{null, null}, dates.get("proxyinquiry"));
        assertArrayEquals(new Object[]{null, null}, openDates(other).get("query"));

        SystemParamServiceHelper.setBillParameter("am_accountbank", "coveractualopendate", true);
        // With the parameter on, upgrade overwrites pay with the bank pay bill's 2026-03-01, even
        // though that date is later than the existing one.
        BankFunctionHelper.upgrade(Collections.singletonList(new QFilter("id", "=", acct)));
        assertArrayEquals(new Object[]{date("2026-03-01"), "bei_bankpaybill"}, openDates(acct).get("pay"));
    }

    @Test
    void minimumDates() {
        DynamicObject a = save("bd_accountbanks", "number", "A");
        save("bei_transdetail", "accountbank", a, "bizdate", date("2026-02-05"));
        save("bei_transdetail", "accountbank", a, "bizdate", date("2026-01-05"));
        save("bei_transdetail", "accountbank", save("bd_accountbanks", "number", "B"), "bizdate", date("2025-01-05"));
        // Returns one earliest bizdate per accountbank pk among the rows that pass the filter, so
        // B's 2025 row is excluded.
        Map<Object, Date> min = BankFunctionHelper.queryMinBizDateBill("bei_transdetail", "accountbank", "bizdate",
                new QFilter("accountbank", "=", a.getPkValue()).toArray());
        assertEquals(Collections.singletonMap(a.getPkValue(), date("2026-01-05")), min);

        // getMinDate skips nulls and returns the earliest date's position with the date (index 2,
        // 2026-01-01 here); with only nulls the date slot is null.
        assertArrayEquals(new Object[]{2, date("2026-01-01")},
                BankFunctionHelper.getMinDate(null, date("2026-03-01"), date("2026-01-01"), null));
        assertArrayEquals(new Object[]{1, null}, BankFunctionHelper.getMinDate(null, null));
        assertNull(BankFunctionHelper.getMinDate(new Date[]{null})[1]);
    }
}
