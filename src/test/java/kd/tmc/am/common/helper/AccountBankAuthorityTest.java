/*
 * Checks the org-based authority rules of AccountBankHelper on a data set built once: five orgs,
 * of which F and G are linked to T by an accounting2capital relation, and five accounts whose use
 * orgs are written straight into t_bd_accountbanks_u. Each account row set lists its create org as
 * a use org, plus any extra orgs given. The tests compare filters, usability checks, entrusted use
 * through the capital org, and inner-account and bill updates with the sets this data implies.
 */
package kd.tmc.am.common.helper;

import static kd.tmc.am.common.Records.make;
import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.am.common.Records;

class AccountBankAuthorityTest {

    static long a;
    static long b;
    static long f;
    static long g;
    static long t;
    /**
     * Account ids: a1 created by A alone, a2 frozen and a3 closed, both created by B and shared
     * with A, a4 created by B and shared with T, a5 used only by B.
     */
    static long a1;
    static long a2;
    static long a3;
    static long a4;
    static long a5;

    /**
     * Saves an account owned and created by createOrg, then inserts its use-org rows directly: one
     * for createOrg and one per extra org, so account(b, "normal", t) gives rows (id, b) and (id,
     * t). With no extra orgs only the create-org row is written.
     */
    private static long account(long createOrg, String status, long... useOrgs) {
        long id = save("bd_accountbanks", "createorg", make("bos_org", "id", createOrg), "company", make("bos_org", "id", createOrg),
                "acctstatus", status).getLong("id");
        List<Object[]> rows = new ArrayList<>();
        rows.add(new Object[]{id, createOrg});
        Arrays.stream(useOrgs).forEach(org -> rows.add(new Object[]{id, org}));
        DB.executeBatch(DBRoute.basedata, "insert into t_bd_accountbanks_u (fdataid, fuseorgid) values (?, ?)", rows);
        return id;
    }

    @BeforeAll
    static void accounts() {
        a = save("bos_org", "number", "A").getLong("id");
        b = save("bos_org", "number", "B").getLong("id");
        f = save("bos_org", "number", "F").getLong("id");
        g = save("bos_org", "number", "G").getLong("id");
        t = save("bos_org", "number", "T").getLong("id");
        // The relation type is saved as the preset accounting2capital; F and G then point to T
        // through it, which the entrustment test relies on.
        DynamicObject accounting2capital = save("bos_org_typerelation", "number", "accounting2capital", "ispreset", true);
        save("bos_org_orgrelation", "fromorg", make("bos_org", "id", f), "toorg", make("bos_org", "id", t), "typerelation", accounting2capital);
        save("bos_org_orgrelation", "fromorg", make("bos_org", "id", g), "toorg", make("bos_org", "id", t), "typerelation", accounting2capital);
        a1 = account(a, "normal");
        a2 = account(b, "freeze", a);
        a3 = account(b, "closed", a);
        a4 = account(b, "normal", t);
        a5 = account(b, "normal");
    }

    @Test
    void authorityByOrg() {
        // A's filter takes every account A may use whatever its status: a1 plus the frozen a2 and
        // closed a3 shared with it; a4 and a5 are not shared with A.
        assertEquals(Records.set(a1, a2, a3), Records.ids("bd_accountbanks", AccountBankHelper.getAccountBankFilterByOrg(a)));
        assertEquals(Records.set(a1, a2, a3, a4), Records.ids("bd_accountbanks", AccountBankHelper.getAccountBankFilterByOrg(Arrays.asList(a, t))));
        assertEquals(3, AccountBankHelper.getAccountBanksByOrg(a).length);
        assertTrue(AccountBankHelper.validateAccountAuthByOrg(a, a2));
        assertFalse(AccountBankHelper.validateAccountAuthByOrg(a, a4));
        // The usable filter drops frozen and closed accounts, so of a1, a2 and a3 only a1 stays;
        // adding T brings in the normal a4.
        assertEquals(Records.set(a1), Records.ids("bd_accountbanks", AccountBankHelper.getUsableAccountFilter(a)));
        assertEquals(Records.set(a1, a4), Records.ids("bd_accountbanks", AccountBankHelper.getUsableAccountFilter(Arrays.asList(a, t))));
        // Compared as a list, so the order a1 then a4 is part of the check.
        assertEquals(Arrays.asList(a1, a4), AccountBankHelper.getUseableAccountPks(Arrays.asList(a, t)));
        // a2's use orgs are its create org B and the shared A.
        assertEquals(Records.set(a, b), new HashSet<>(AccountBankHelper.getUserAuthorityOrgs(a2)));
        Map<Long, Set<Long>> useOrgs = new HashMap<>();
        useOrgs.put(a1, Collections.singleton(a));
        useOrgs.put(a4, new HashSet<>(Arrays.asList(b, t)));
        // a1 maps to its only use org A, a4 to B and T.
        assertEquals(useOrgs, AccountBankHelper.getUserAuthorityOrgsByAccIds(new HashSet<>(Arrays.asList(a1, a4)), null));
    }

    @Test
    void usableAccounts() {
        // The frozen a2 still counts as usable by A, while the closed a3 and the unshared a5 do
        // not.
        assertTrue(AccountBankHelper.canUseAccount(a, a2));
        assertFalse(AccountBankHelper.canUseAccount(a, a3));
        assertFalse(AccountBankHelper.canUseAccount(a, a5));
        assertTrue(AccountBankHelper.batchCanUseAccount(Collections.singletonMap(a, new HashSet<>(Arrays.asList(a1, a2)))));
        assertFalse(AccountBankHelper.batchCanUseAccount(Collections.singletonMap(a, new HashSet<>(Arrays.asList(a1, a3)))));
        // An id with no account, 999, makes the whole batch false.
        assertFalse(AccountBankHelper.batchCanUseAccount(Collections.singletonMap(a, new HashSet<>(Arrays.asList(a1, 999L)))));
    }

    @Test
    void entrustedUseGoesThroughTheCapitalOrg() {
        // A uses a1 directly; F has no use row for a4 but reaches it through T, its capital org by
        // the relation saved above, while T has no row for a5.
        assertTrue(AccountBankHelper.isEntrustCanUseAccount(a, a1));
        assertTrue(AccountBankHelper.isEntrustCanUseAccount(f, a4));
        assertFalse(AccountBankHelper.isEntrustCanUseAccount(f, a5));
        assertFalse(AccountBankHelper.isEntrustCanUseAccount(a, a3));

        // A bare account id marks an account none of the given orgs may use, an account_org key
        // marks a granted pair: a3 is closed and a5 unreachable, so both get false under their
        // bare id.
        Map<String, Boolean> expected = new HashMap<>();
        expected.put(String.valueOf(a3), false);
        expected.put(String.valueOf(a5), false);
        expected.put(a1 + "_" + a, true);
        expected.put(a4 + "_" + f, true);
        assertEquals(expected, AccountBankHelper.isEntrustCanUseAccounts(Records.set(a, f).stream().map(o -> (Long) o).collect(Collectors.toSet()),
                new HashSet<>(Arrays.asList(a1, a3, a4, a5)), new HashMap<>()));
        // F and G both point to T, so a4 is granted to each under its own key.
        Map<String, Boolean> bothThroughT = new HashMap<>();
        bothThroughT.put(a4 + "_" + f, true);
        bothThroughT.put(a4 + "_" + g, true);
        assertEquals(bothThroughT, AccountBankHelper.isEntrustCanUseAccounts(new HashSet<>(Arrays.asList(f, g)),
                Collections.singleton(a4), new HashMap<>()));

        // direct is filled as a side effect with the pairs A may use directly, while the returned
        // set holds the accounts that failed, here a5.
        Map<String, Boolean> direct = new HashMap<>();
        assertEquals(Collections.singleton(a5), AccountBankHelper.validateAccountAuthByOrgs(Collections.singleton(a),
                new HashSet<>(Arrays.asList(a1, a5)), direct, false, new HashMap<>()));
        assertEquals(Collections.singletonMap(a1 + "_" + a, true), direct);
    }

    @Test
    void innerAccountsAndBills() {
        // i2 is linked to no account or bill, so the first update must leave it alone.
        DynamicObject i1 = save("ifm_inneracct", "acctstatus", "normal");
        DynamicObject i2 = save("ifm_inneracct", "acctstatus", "normal");
        DynamicObject bill = make("am_acctclosebill", "accountbank", save("bd_accountbanks", "inneracct", i1));
        // An account with no inner account, which the update skips without failing.
        DynamicObject plain = make("am_acctclosebill", "accountbank", save("bd_accountbanks", "number", "P"));
        AccountBankHelper.updateInnerAcctStatus(new DynamicObject[]{bill, plain}, "closing");
        assertEquals("closing", BusinessDataServiceHelper.loadSingle(i1.getPkValue(), "ifm_inneracct").getString("acctstatus"));
        assertEquals("normal", BusinessDataServiceHelper.loadSingle(i2.getPkValue(), "ifm_inneracct").getString("acctstatus"));
        AccountBankHelper.setInnerAcctStatus(Collections.singleton(i2.getLong("id")), "closed");
        assertEquals("closed", BusinessDataServiceHelper.loadSingle(i2.getPkValue(), "ifm_inneracct").getString("acctstatus"));

        // Of the two bills only the one in status A is deleted; the one in C stays.
        long saved = save("ifm_accountacceptancebill", "billstatus", "A").getLong("id");
        long audited = save("ifm_accountacceptancebill", "billstatus", "C").getLong("id");
        AccountBankHelper.deleteIfmInnerBill(new HashSet<>(Arrays.asList(saved, audited)));
        assertNull(BusinessDataServiceHelper.loadSingle(saved, "ifm_accountacceptancebill"));
        assertEquals("C", BusinessDataServiceHelper.loadSingle(audited, "ifm_accountacceptancebill").getString("billstatus"));
    }
}
