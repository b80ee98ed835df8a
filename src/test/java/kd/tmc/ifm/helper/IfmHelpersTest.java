/*
 * Checks two lookups. The first is the balance of an inner account on a date, taken from
 * ifm_accountbalance rows found by the account number. The second is the ids of settlement centres
 * whose setting has the started use status.
 */
package kd.tmc.ifm.helper;

import static kd.tmc.am.common.Records.date;
import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.am.common.helper.IfmSettleCenterHelper;
import kd.tmc.fbp.common.enums.UseStatusEnum;

class IfmHelpersTest {

    @Test
    void innerAccountBalanceIsTheLatestOnOrBeforeTheDate() {
        DynamicObject acct = save("bd_accountbanks", "number", "IA-01");
        DynamicObject other = save("bd_accountbanks", "number", "IA-02");
        save("ifm_accountbalance", "accountbank", acct, "bizdate", date("2026-03-01"), "valibalance", new BigDecimal("100"));
        save("ifm_accountbalance", "accountbank", acct, "bizdate", date("2026-03-10"), "valibalance", new BigDecimal("250.50"));
        save("ifm_accountbalance", "accountbank", acct, "bizdate", date("2026-03-20"), "valibalance", new BigDecimal("80"));
        // Another account's row lies between IA-01's dates, so the lookup must match on the
        // account as well as the date.
        save("ifm_accountbalance", "accountbank", other, "bizdate", date("2026-03-15"), "valibalance", new BigDecimal("9"));

        // 15 March falls between the 10 March and 20 March rows, so the latest row not after it
        // gives 250.50. assertEquals uses BigDecimal.equals, which also compares scale, so the
        // stored scale of 2 must come back unchanged.
        assertEquals(new BigDecimal("250.50"), IfmInnerAcctBalanceHelper.getInnerAcctCurBalance("IA-01", date("2026-03-15")));
        // A row on the date itself counts, so 20 March gives that day's 80.
        assertEquals(new BigDecimal("80"), IfmInnerAcctBalanceHelper.getInnerAcctCurBalance("IA-01", date("2026-03-20")));
        // Before the first row, or for an unknown account number, the result is BigDecimal.ZERO,
        // which has scale 0.
        assertEquals(BigDecimal.ZERO, IfmInnerAcctBalanceHelper.getInnerAcctCurBalance("IA-01", date("2026-02-28")));
        assertEquals(BigDecimal.ZERO, IfmInnerAcctBalanceHelper.getInnerAcctCurBalance("IA-99", date("2026-03-15")));
    }

    @Test
    void openSettleCentresAreThoseOfSettingsInUse() {
        DynamicObject centre = save("bos_org", "number", "SC-1");
        DynamicObject closed = save("bos_org", "number", "SC-2");
        save("ifm_settcentersetting", "settlecenter", centre, "usestatus", UseStatusEnum.STARTED.getValue());
        // SC-2's setting has status 0 and is expected to be left out.
        save("ifm_settcentersetting", "settlecenter", closed, "usestatus", "0");

        // Compared as a list, so exactly one id, SC-1's, is expected.
        assertEquals(Collections.singletonList(centre.getPkValue()), IfmSettleCenterHelper.getOpenSettleCenterIds());
    }
}
