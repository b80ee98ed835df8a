/*
 * Checks AccountBankHelper lookups and filter builders on one data set: two orgs, three currencies
 * of which one is disabled, two banks and three accounts that differ in company, create org,
 * status, currencies and default flags. a2 is owned by A but created by B, which lets the tests
 * tell company filters from create-org filters. The last test saves its own electronic-payment
 * accounts and bills.
 */
package kd.tmc.am.common.helper;

import static kd.tmc.am.common.Records.multi;
import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.am.common.Records;

class AccountBankHelperTest {

    static DynamicObject orgA;
    static DynamicObject orgB;
    static DynamicObject cny;
    static DynamicObject usd;
    static DynamicObject bankX;
    static long a1;
    static long a2;
    static long b1;

    @BeforeAll
    static void accounts() {
        orgA = save("bos_org", "number", "A");
        orgB = save("bos_org", "number", "B");
        cny = save("bd_currency", "number", "CNY", "enable", true);
        usd = save("bd_currency", "number", "USD", "enable", true);
        // DEM is disabled and put on a1, so currency lookups that return only CNY for a1 show
        // disabled currencies are left out.
        DynamicObject old = save("bd_currency", "number", "DEM", "enable", false);
        bankX = save("bd_finorginfo", "number", "BX");
        DynamicObject bankY = save("bd_finorginfo", "number", "BY");
        // a1 is A's normal account, the default receiving account, with a bank interface set.
        a1 = save("bd_accountbanks", "bankaccountnumber", "6222001", "company", orgA, "createorg", orgA,
                "acctstatus", "normal", "currency", multi(cny, old), "bank", bankX, "isdefaultrec", true,
                "issetbankinterface", true).getLong("id");
        // a2 is owned by A, created by B and in closing status, with no default flags.
        a2 = save("bd_accountbanks", "bankaccountnumber", "6222002", "company", orgA, "createorg", orgB,
                "acctstatus", "closing", "currency", multi(usd), "bank", bankY).getLong("id");
        b1 = save("bd_accountbanks", "bankaccountnumber", "6222003", "company", orgB, "createorg", orgB,
                "acctstatus", "normal", "currency", multi(cny, usd), "bank", bankX).getLong("id");
    }

    @Test
    void looksUpAccounts() {
        assertEquals("6222002", AccountBankHelper.getAccountBankById(a2).getString("bankaccountnumber"));
        // Order matters: a1 then a2, the two accounts owned by A.
        assertEquals(Arrays.asList(a1, a2), AccountBankHelper.getAcctBankByOrg(orgA.getLong("id")));
        assertEquals(b1, AccountBankHelper.getAccountByNumber("6222003").getLong("id"));
        // An unknown number gives null instead of throwing.
        assertNull(AccountBankHelper.getAccountByNumber("none"));
        assertEquals(Collections.singletonList(orgB.getLong("id")), AccountBankHelper.getUseCompanies(b1));
        // a2 is only in closing status, yet isClosed already gives true for it.
        assertTrue(AccountBankHelper.isClosed(a2));
        assertFalse(AccountBankHelper.isClosed(a1));
        // a1 and b1 share bank BX, so the set has one element.
        assertEquals(Records.set(bankX.getPkValue()), AccountBankHelper.getBanks("bd_accountbanks", Arrays.asList(a1, b1)));
    }

    @Test
    void onlyEnabledCurrencies() {
        // DEM on a1 is disabled, so only CNY comes back.
        assertEquals(Records.set(cny.getPkValue()), AccountBankHelper.getCurrencyPks(a1));
        assertEquals(Records.set(cny.getPkValue(), usd.getPkValue()), AccountBankHelper.getCurrencyPks(Arrays.asList(a1, a2)));
        assertEquals(Records.set(usd.getPkValue()), AccountBankHelper.getCurrencyPks("bd_accountbanks", Collections.singletonList(a2)));
        // A null currency gives a null filter.
        assertNull(AccountBankHelper.getCurrencyFilter(null));
        // USD sits on a2 and b1, so the filter matches inside the multi-select currency entries.
        assertEquals(Records.set(a2, b1), Records.ids("bd_accountbanks", new QFilter[]{AccountBankHelper.getCurrencyFilter(usd)}));
    }

    @Test
    void defaultAndOwnAccounts() {
        DynamicObject org = BusinessDataServiceHelper.loadSingle(orgA.getPkValue(), "bos_org");
        // Only a1 has isdefaultrec, no account has isdefaultpay, and B owns no default, so the
        // next two calls give null.
        assertEquals(a1, AccountBankHelper.getDefaultAccount(orgA.getLong("id"), "isdefaultrec").getLong("id"));
        assertNull(AccountBankHelper.getDefaultAccount(orgA.getLong("id"), "isdefaultpay"));
        assertNull(AccountBankHelper.getDefaultAccount(orgB.getLong("id"), "isdefaultrec"));
        assertTrue(AccountBankHelper.isAuthorityAccount(AccountBankHelper.getAccountBankById(a1), org));
        // a2 differs from a1 in create org and in status, and it fails for org A.
        assertFalse(AccountBankHelper.isAuthorityAccount(AccountBankHelper.getAccountBankById(a2), org));
        assertFalse(AccountBankHelper.isAuthorityAccount(null, org));
        // Only b1 comes back although a2 is also created by B; a2 is in closing status.
        assertEquals(Records.set(b1), Arrays.stream(AccountBankHelper.getAccountBanksByCreateOrg(orgB.getLong("id")))
                .map(DynamicObject::getPkValue).collect(Collectors.toSet()));
    }

    @Test
    void filterBuilders() {
        List<Long> orgs = Arrays.asList(orgA.getLong("id"), orgB.getLong("id"));
        // The plain filter takes all three accounts of the two orgs.
        assertEquals(Records.set(a1, a2, b1), Records.ids("bd_accountbanks", AccountBankHelper.getAccountFilter(orgs)));
        // With the flag true only a1 passes, although b1 is also a normal account of the listed
        // orgs.
        assertEquals(Records.set(a1), Records.ids("bd_accountbanks", AccountBankHelper.getUsableAccountFilter(orgs, true)));
        // The own filter for B takes both accounts B created, the closing a2 included.
        assertEquals(Records.set(a2, b1), Records.ids("bd_accountbanks", AccountBankHelper.getAccountFilterForOwn(orgB.getLong("id"))));
        assertEquals(Records.set(a1, a2, b1), Records.ids("bd_accountbanks", AccountBankHelper.getAccountFilterForOwn(orgs)));
        // The company filter goes by owner, so A gets a1 and a2 even though B created a2.
        assertEquals(Records.set(a1, a2), Records.ids("bd_accountbanks", new QFilter[]{AccountBankHelper.getCheckCompanyFilter(Collections.singletonList(orgA.getLong("id")))}));
        // Unlike the own filter, the create-org filter leaves out the closing a2.
        assertEquals(Records.set(b1), Records.ids("bd_accountbanks", AccountBankHelper.getCreateOrgAccountFilter(orgB.getLong("id"))));
        assertEquals(Records.set(a1, b1), Records.ids("bd_accountbanks", AccountBankHelper.getCreateOrgAccountFilter(orgs)));
    }

    @Test
    void elecPaymentRelatedAccounts() {
        DynamicObject s1 = save("bd_accountbanks", "bankaccountnumber", "S1");
        DynamicObject s2 = save("bd_accountbanks", "bankaccountnumber", "S2");
        DynamicObject s3 = save("bd_accountbanks", "bankaccountnumber", "S3");
        DynamicObject s4 = save("bd_accountbanks", "bankaccountnumber", "S4");
        // current is the account asked about, so its own related account s4 must not appear.
        long current = save("am_accountbank", "iselecpayment", true, "acctstatus", "normal", "relatedsettleacct", multi(s4)).getLong("id");
        save("am_accountbank", "iselecpayment", true, "acctstatus", "normal", "relatedsettleacct", multi(s1));
        save("am_accountbank", "iselecpayment", true, "acctstatus", "closed", "relatedsettleacct", multi(s2));
        save("am_accountbank", "iselecpayment", false, "acctstatus", "normal", "relatedsettleacct", multi(s3));
        save("am_accopenbill", "iselecpayment", true, "billstatus", "B", "relatedsettleacct", multi(s3));
        save("am_accopenbill", "iselecpayment", true, "billstatus", "C", "relatedsettleacct", multi(s2));
        save("am_accopenbill", "iselecpayment", true, "billstatus", "E", "relatedsettleacct", multi(s2));

        // s1 comes from another normal e-payment account and s3 from an open bill in status B; s2
        // sits only on a closed account and on bills in C and E, and the account holding s3 has
        // iselecpayment false.
        assertEquals(Records.set(s1.getPkValue(), s3.getPkValue()), AccountBankHelper.getElecPaymentRelatedAcctIds(current));
    }
}
