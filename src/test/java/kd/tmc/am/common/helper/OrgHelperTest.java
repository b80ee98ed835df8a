/*
 * Builds an organisation tree once for all tests and checks how OrgHelper finds accounting and
 * funds organisations, filters organisations by granted permissions and reads base currency. The
 * shared fixture has a legal-pattern root that is both accounting and funds, with two
 * branch-pattern accounting organisations below it. It also holds funds-only organisations with
 * and without a relation to the root, plus one plain and one disabled organisation.
 */
package kd.tmc.am.common.helper;

import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.AppMetadataCache;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

class OrgHelperTest {

    static DynamicObject root;
    static DynamicObject leaf;
    static DynamicObject funds;
    static DynamicObject lonely;
    static DynamicObject plain;
    static DynamicObject disabledFunds;

    /**
     * Saves an organisation with the given flags, pattern and enable state; the first varargs
     * element, if any, becomes its parent.
     */
    private static DynamicObject org(String number, boolean accounting, boolean bankroll, DynamicObject pattern, boolean enable,
                                     DynamicObject... parent) {
        return save("bos_org", "number", number, "fisaccounting", accounting, "fisbankroll", bankroll,
                "orgpattern", pattern, "enable", enable, "parent", parent.length > 0 ? parent[0] : null);
    }

    @BeforeAll
    static void orgs() {
        DynamicObject legal = save("bos_org_pattern", "patterntype", "1");
        DynamicObject branch = save("bos_org_pattern", "patterntype", OrgHelper.NO_LEGAL_PERSON);
        root = org("R", true, true, legal, true);
        // L sits under M, which sits under root; both are accounting but not funds organisations.
        leaf = org("L", true, false, branch, true, org("M", true, false, branch, true, root));
        funds = org("F", false, true, null, true);
        lonely = org("FL", false, true, null, true);
        plain = org("P", false, false, null, true);
        disabledFunds = org("FD", false, true, null, false);
        // This relation lets F resolve to root as its accounting organisation, while FL, having
        // none, resolves to null.
        save("bos_org_orgrelation", "fromorg", root, "toorg", funds);
        save("cas_cashmgtinit", "org", root, "standardcurrency", save("bd_currency", "number", "CNY"));
    }

    @Test
    void accountingOrgOfAFundsOrg() {
        assertNull(OrgHelper.getAccountOrgByFundsOrg(null));
        // The lookup climbs past branch-pattern organisations to the legal-pattern root, and root
        // returns itself.
        assertEquals("R", OrgHelper.getAccountOrgByFundsOrg(leaf).getString("number"));
        assertEquals("R", OrgHelper.getAccountOrgByFundsOrg(root).getString("number"));
        assertEquals("R", OrgHelper.getAccountOrgByFundsOrg(funds).getString("number"));
        assertNull(OrgHelper.getAccountOrgByFundsOrg(lonely));
        // For L the superior is its direct parent M; root has no parent and gives null.
        assertEquals("M", OrgHelper.getSuperiorBankOrg("10", leaf.getLong("id")).getString("number"));
        assertNull(OrgHelper.getSuperiorBankOrg("10", root.getLong("id")));
    }

    @Test
    void authorisedOrgs() {
        String cas = AppMetadataCache.getAppInfo("cas").getId();
        PermissionServiceHelper.grant(1L, null, cas, "cas_paybill", "view");
        PermissionServiceHelper.grant(2L, lonely.getLong("id"), cas, "cas_paybill", "view");
        PermissionServiceHelper.grant(2L, plain.getLong("id"), cas, "cas_paybill", "view");
        PermissionServiceHelper.grant(2L, root.getLong("id"), AppMetadataCache.getAppInfo("mon").getId(), "cas_paybill", "view");

        // User 1, granted with no organisation, gets root, F and FL in this order, leaving out
        // plain P and disabled FD. User 2's root grant is for another app and P is not a funds
        // organisation, so only FL remains.
        assertEquals(Arrays.asList(root.getLong("id"), funds.getLong("id"), lonely.getLong("id")),
                OrgHelper.getAuthorizedBankOrgId(1L, "cas_paybill", "view"));
        assertEquals(Collections.singletonList(lonely.getLong("id")), OrgHelper.getAuthorizedBankOrgId(2L, "cas_paybill", "view"));
        assertEquals(Collections.singletonList(lonely.getLong("id")), OrgHelper.getAuthorizedBankOrgId(2L, cas, "cas_paybill", "view"));
        assertEquals(3, OrgHelper.getAuthorizedAcctOrg(1L, "cas_paybill", "view").size());
        assertEquals(0, OrgHelper.getAuthorizedAcctOrg(2L, cas, "cas_paybill", "view").size());
        assertEquals(1, OrgHelper.getAuthorizedBankOrg(2L, cas, "cas_paybill", "view").size());

        // A funds organisation resolves to itself. For P the result follows the app argument: FL
        // with cas, root with none, and null for user 3, who holds no grants.
        assertEquals(funds.getLong("id"), OrgHelper.getFisBankRollOrg(funds.getLong("id"), null, 2L, "view", "cas_paybill"));
        assertEquals(lonely.getLong("id"), OrgHelper.getFisBankRollOrg(plain.getLong("id"), "cas", 2L, "view", "cas_paybill"));
        assertEquals(root.getLong("id"), OrgHelper.getFisBankRollOrg(plain.getLong("id"), null, 2L, "view", "cas_paybill"));
        assertNull(OrgHelper.getFisBankRollOrg(plain.getLong("id"), "cas", 3L, "view", "cas_paybill"));
        assertNull(OrgHelper.checkCurrentBankOrg(plain.getLong("id")));
    }

    @Test
    void orgsByIdNumberAndCurrency() {
        assertEquals("F", OrgHelper.getOrgById(funds.getLong("id")).getString("number"));
        assertEquals("CNY", OrgHelper.getBaseCurrency(root.getLong("id")).getString("number"));
        // L has no cash init row, so its base currency is null.
        assertNull(OrgHelper.getBaseCurrency(leaf.getLong("id")));
        assertEquals(funds.getLong("id"), OrgHelper.getOrgByNumber("F").getLong("id"));
        // A disabled organisation is not found by number.
        assertNull(OrgHelper.getOrgByNumber("FD"));
    }
}
