/*
 * Checks BankAcctHelper: whether an account is referenced or in use by bills, basic-account and
 * transfer checks, loading related bills in progress, missing balance adjustments, and the
 * currency-name column it puts into a DataSet. Each test saves the orgs, accounts and bills it
 * needs and then asks the helper about them.
 */
package kd.tmc.am.common.helper;

import static kd.tmc.am.common.Records.date;
import static kd.tmc.am.common.Records.make;
import static kd.tmc.am.common.Records.multi;
import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.am.common.Records;

class BankAcctHelperTest {

    @Test
    void referencesByAnyListedBill() {
        DynamicObject orgA = save("bos_org", "number", "A");
        DynamicObject orgB = save("bos_org", "number", "B");
        DynamicObject journal = save("bd_accountbanks", "number", "J");
        DynamicObject draft = save("bd_accountbanks", "number", "D");
        DynamicObject paid = save("bd_accountbanks", "number", "P");
        DynamicObject clean = save("bd_accountbanks", "number", "C");
        save("cas_bankjournal", "accountbank", journal, "org", orgA);
        // The draft bill holds its org in company rather than org, and the org check still finds
        // it for B.
        save("cdm_draftbillf7", "draweraccount", draft, "company", orgB);
        save("cas_paybill", "payeracctbank", paid, "org", orgA);

        assertTrue(BankAcctHelper.isRefrenced(journal.getPkValue()));
        assertTrue(BankAcctHelper.isRefrenced(draft.getPkValue()));
        assertFalse(BankAcctHelper.isRefrenced(clean.getPkValue()));
        assertTrue(BankAcctHelper.isRefrenced(paid.getPkValue(), orgA.getPkValue()));
        // paid is referenced only under A, so asking for B gives false.
        assertFalse(BankAcctHelper.isRefrenced(paid.getPkValue(), orgB.getPkValue()));
        assertTrue(BankAcctHelper.isRefrenced(draft.getPkValue(), orgB.getPkValue()));
        assertFalse(BankAcctHelper.isRefrenced(draft.getPkValue(), orgA.getPkValue()));
    }

    @Test
    void useAddsTransferBills() {
        DynamicObject org = save("bos_org", "number", "A");
        DynamicObject other = save("bos_org", "number", "B");
        DynamicObject exchanged = save("bd_accountbanks", "number", "X");
        DynamicObject handled = save("bd_accountbanks", "number", "H");
        DynamicObject up = save("bd_accountbanks", "number", "U");
        DynamicObject down = save("bd_accountbanks", "number", "D");
        save("cas_exchangebill", "org", org, "sellingaccount", exchanged);
        save("ifm_transhandlebill", "org", org, "payeracctbank", handled);
        // The up bill carries its orgs per entry: down is listed for B and up for A.
        save("fca_transupbill", "entrys", Records.entries(make("fca_transupbill_entry", "subacct", down, "subacct_company", other),
                make("fca_transupbill_entry", "subacct", up, "subacct_company", org)));
        save("fca_transdownbill", "company", org, "accountbank", down);

        for (DynamicObject acct : new DynamicObject[]{exchanged, handled, up, down}) {
            // Each account is in use by A through a transfer bill but none counts as referenced,
            // so isUse covers bills isRefrenced does not.
            assertTrue(BankAcctHelper.isUse(acct.getPkValue(), org.getPkValue()), acct.getString("number"));
            assertFalse(BankAcctHelper.isRefrenced(acct.getPkValue(), org.getPkValue()));
        }
        assertFalse(BankAcctHelper.isUse(exchanged.getPkValue(), other.getPkValue()));
        assertFalse(BankAcctHelper.isUse(up.getPkValue(), other.getPkValue()));
        // down is in use by B through the entry naming B as subaccount company, while up's entry
        // names A.
        assertTrue(BankAcctHelper.isUse(down.getPkValue(), other.getPkValue()));
    }

    @Test
    void accountChecks() {
        DynamicObject org = save("bos_org", "number", "A");
        DynamicObject closedBasic = save("am_accountbank", "company", org, "acctstyle", "basic", "acctstatus", "closed");
        DynamicObject current = save("am_accountbank", "company", org, "acctstyle", "basic", "acctstatus", "normal",
                "inneracct", save("ifm_inneracct", "number", "I-1"));
        // From current's side only the closed basic account is left, which does not count; from
        // closedBasic's side the normal current does.
        assertFalse(BankAcctHelper.isExistBasicAccount(org.getPkValue(), current.getPkValue()));
        assertTrue(BankAcctHelper.isExistBasicAccount(org.getPkValue(), closedBasic.getPkValue()));

        // An audited transfer in C does not count; one in A does.
        save("am_management_transfer", "accountbank", current, "billstatus", "C");
        assertFalse(BankAcctHelper.existUnAuditAccountManageTransfer(current.getPkValue()));
        save("am_management_transfer", "accountbank", current, "billstatus", "A");
        assertTrue(BankAcctHelper.existUnAuditAccountManageTransfer(current.getPkValue()));

        // current has an inner account set, closedBasic does not.
        assertTrue(BankAcctHelper.isInnerAcct(current));
        assertFalse(BankAcctHelper.isInnerAcct(closedBasic));
    }

    @Test
    void relatedBillsInProgress() {
        DynamicObject acct = save("bd_accountbanks", "number", "R");
        DynamicObject other = save("bd_accountbanks", "number", "O");
        // One receipt and one payment per status for acct, plus a payment on another account that
        // must not be picked up.
        for (String status : new String[]{"A", "B", "C", "E"}) {
            save("cas_recbill", "billno", "REC-" + status, "billstatus", status, "accountbank", acct);
            save("cas_paybill", "billno", "PAY-" + status, "billstatus", status, "payeracctbank", acct);
        }
        save("cas_paybill", "billno", "PAY-O", "billstatus", "B", "payeracctbank", other);

        // Receipts count in B and C, payments also in E, so the in-progress statuses differ by
        // bill type.
        assertEquals(new HashSet<>(Arrays.asList("REC-B", "REC-C")), billNos(BankAcctHelper.loadRelBill("cas_recbill", acct.getPkValue()).values()));
        assertEquals(new HashSet<>(Arrays.asList("PAY-B", "PAY-C", "PAY-E")), billNos(BankAcctHelper.loadRelBill("cas_paybill", acct.getPkValue()).values()));
        // The agent pay bill gets two filters.
        assertEquals(2, BankAcctHelper.getFilter("cas_agentpaybill", acct.getPkValue()).size());
    }

    /**
     * Collects bill numbers so the comparison ignores order and map keys.
     */
    private static HashSet<String> billNos(Iterable<DynamicObject> bills) {
        HashSet<String> numbers = new HashSet<>();
        bills.forEach(b -> numbers.add(b.getString("billno")));
        return numbers;
    }

    @Test
    void missingBalanceAdjustment() {
        DynamicObject type = save("bd_periodtype", "number", "natural");
        // Twelve saved month periods of 2026; periods[2] is March and periods[4] May.
        DynamicObject[] periods = Records.monthPeriods(type, 2026);
        DynamicObject noSetup = save("bos_org", "number", "N");
        DynamicObject noPeriod = save("bos_org", "number", "P");
        DynamicObject org = save("bos_org", "number", "A");
        save("cas_cashmgtinit", "org", org, "periodtype", type);
        save("cas_rec_edc", "org", noPeriod);
        // Only org A has both a cash-management setup and a start period, March.
        save("cas_rec_edc", "org", org, "recperiod", periods[2]);
        DynamicObject acct = save("bd_accountbanks", "company", org);
        DynamicObject audited = save("bd_accountbanks", "company", org);
        save("cas_balanceadjust", "org", org, "bankaccount", audited, "billstatus", "C", "period", periods[4]);
        save("cas_balanceadjust", "org", org, "bankaccount", acct, "billstatus", "B", "period", periods[4]);

        // Orgs without that setup give true whatever the dates.
        assertTrue(BankAcctHelper.checkMissBalanceAdjust(make("bd_accountbanks", "company", noSetup), date("2026-05-10"), date("2026-05-10")));
        assertTrue(BankAcctHelper.checkMissBalanceAdjust(make("bd_accountbanks", "company", noPeriod), date("2026-05-10"), date("2026-05-10")));
        // Same account and first date, only the second date differs: from March 15 it is missing,
        // from April 1 it is not.
        assertTrue(BankAcctHelper.checkMissBalanceAdjust(acct, date("2026-05-10"), date("2026-03-15")));
        assertFalse(BankAcctHelper.checkMissBalanceAdjust(acct, date("2026-05-10"), date("2026-04-01")));
        // With the same dates the account whose May adjustment is audited gives true, and moving
        // the first date to June 10 gives false.
        assertTrue(BankAcctHelper.checkMissBalanceAdjust(audited, date("2026-05-10"), date("2026-04-01")));
        assertFalse(BankAcctHelper.checkMissBalanceAdjust(audited, date("2026-06-10"), date("2026-04-01")));
    }

    @Test
    void currencyColumnGetsTheAccountsCurrencyNames() {
        DynamicObject cny = save("bd_currency", "name", "人民币");
        DynamicObject usd = save("bd_currency", "name", "美元");
        DynamicObject both = save("bd_accountbanks", "currency", multi(cny, usd));
        DynamicObject none = save("bd_accountbanks", "number", "none");
        save("cas_paybill", "billno", "P-1", "payeracctbank", both, "currency", cny);
        save("cas_paybill", "billno", "P-2", "payeracctbank", none, "currency", usd);
        // Sorted by billno so the rows come back P-1, then P-2.
        DataSet bills = QueryServiceHelper.queryDataSet("test", "cas_paybill", "billno,payeracctbank,currency", null, "billno");

        // The currency column is replaced by the comma-joined names of the account's currencies;
        // an account with none gets an empty string, not the bill's own currency.
        DataSet updated = BankAcctHelper.updateAccountCurrency(new QFilter[]{new QFilter("id", "in",
                Arrays.asList(both.getPkValue(), none.getPkValue()))}, bills, "payeracctbank", "currency");
        List<List<Object>> rows = new ArrayList<>();
        for (Row row : updated) {
            rows.add(Arrays.asList(row.get("billno"), row.get("payeracctbank"), row.get("currency")));
        }
        assertEquals(Arrays.asList(Arrays.asList("P-1", both.getPkValue(), "人民币,美元"),
                Arrays.asList("P-2", none.getPkValue(), "")), rows);
    }
}
