/*
 * Tests the per-org cash-management init lookups against records saved once for the whole class.
 * Org done has a finished init with start period, current period, standard currency and rate
 * table. Org started has an unfinished init with only a period type, and org none has no init. The
 * current-period and period-type getters give null where the value is missing, while the
 * start-period, currency and rate-table getters throw KDBizException. Batch lookups keep only orgs
 * that have an init. The move methods step the current period across a year and save it, so the
 * test methods share state through these records.
 */
package kd.tmc.am.common.helper;

import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.tmc.am.common.Records;

class SystemStatusCtrolHelperTest {

    /**
     * Ids of the three orgs, covering a finished init, an unfinished init and no init at all.
     */
    static long done;
    static long started;
    static long none;
    static DynamicObject type;
    static DynamicObject cny;
    static DynamicObject rates;
    /**
     * Twelve month periods per year. Index 0 is January and index 11 is December, as the numbers
     * 202501 and 202512 read back below show.
     */
    static DynamicObject[] y2025;
    static DynamicObject[] y2026;

    /**
     * Runs once, so every test reads the same saved records, and the move test changes one of
     * them.
     */
    @BeforeAll
    static void inits() {
        type = save("bd_periodtype", "number", "natural");
        y2025 = Records.monthPeriods(type, 2025);
        y2026 = Records.monthPeriods(type, 2026);
        cny = save("bd_currency", "number", "CNY");
        rates = save("bd_exratetable", "number", "ERT-01");
        done = save("bos_org", "number", "A").getLong("id");
        started = save("bos_org", "number", "B").getLong("id");
        none = save("bos_org", "number", "C").getLong("id");
        // Only org done gets start period, currency and rate table, so the getters that need them
        // succeed only for done.
        save("cas_cashmgtinit", "org", Records.make("bos_org", "id", done), "isfinishinit", true, "periodtype", type,
                "startperiod", y2025[0], "currentperiod", y2025[11], "standardcurrency", cny, "exratetable", rates);
        // This row has a period type but no start period, rate table or current period, and
        // isfinishinit is false. That is enough for getPeriodType, yet getStartPeriod and
        // getExrateTable throw.
        save("cas_cashmgtinit", "org", Records.make("bos_org", "id", started), "isfinishinit", false, "periodtype", type);
    }

    @Test
    void readsAnOrgsInit() {
        assertTrue(SystemStatusCtrolHelper.isFinishInit(done));
        assertFalse(SystemStatusCtrolHelper.isFinishInit(started));
        assertFalse(SystemStatusCtrolHelper.isFinishInit(none));
        // isFinishInitSetting is true for done and false for started and none, as
        // orgWithoutSetupThrows checks.
        assertTrue(SystemStatusCtrolHelper.isFinishInitSetting(done));
        assertEquals(y2025[11].getPkValue(), SystemStatusCtrolHelper.getCurrentPeriod(done).getPkValue());
        assertNull(SystemStatusCtrolHelper.getCurrentPeriod(none));
        assertEquals(y2025[0].getPkValue(), SystemStatusCtrolHelper.getStartPeriod(done).getPkValue());
        assertEquals(type.getPkValue(), SystemStatusCtrolHelper.getPeriodType(started).getPkValue());
        assertNull(SystemStatusCtrolHelper.getPeriodType(none));
        assertEquals("CNY", SystemStatusCtrolHelper.getStandardCurrency(done).getString("number"));
        assertEquals("ERT-01", SystemStatusCtrolHelper.getExrateTable(done).getString("number"));
        assertNull(SystemStatusCtrolHelper.loadCashMgtInit(none));
        // The init record itself comes back, and its org reference is read through the dotted path
        // org.id.
        assertEquals(done, SystemStatusCtrolHelper.loadCashMgtInit(done).getLong("org.id"));
    }

    @Test
    void orgWithoutSetupThrows() {
        // An init row that lacks the value throws just as a missing row does. Started has no start
        // period or rate table, and none has no row.
        assertThrows(KDBizException.class, () -> SystemStatusCtrolHelper.getStartPeriod(started));
        assertThrows(KDBizException.class, () -> SystemStatusCtrolHelper.getStandardCurrency(none));
        assertThrows(KDBizException.class, () -> SystemStatusCtrolHelper.getExrateTable(started));
        assertFalse(SystemStatusCtrolHelper.isFinishInitSetting(started));
        assertFalse(SystemStatusCtrolHelper.isFinishInitSetting(none));
    }

    @Test
    void batchLookups() {
        // Org none is included so the results can be checked to leave out orgs with no init row.
        Set<Long> orgs = new HashSet<>(Arrays.asList(done, started, none));
        // The returned collection is copied into a HashSet, so only membership is compared, not
        // order.
        assertEquals(new HashSet<>(Arrays.asList(done, started)),
                new HashSet<>(SystemStatusCtrolHelper.getBatchSystemStatusControl(orgs)));
        assertEquals(new HashSet<>(Arrays.asList(done, started)), SystemStatusCtrolHelper.getCurrentPeriod(orgs).keySet());
        assertEquals(y2025[11].getPkValue(),
                SystemStatusCtrolHelper.getCurrentPeriod(orgs).get(done).getDynamicObject("currentperiod").getPkValue());
        // This map is keyed by the org id as a String, while getCurrentPeriod(Set) keys by Long.
        assertEquals(new HashSet<>(Arrays.asList(String.valueOf(done), String.valueOf(started))),
                SystemStatusCtrolHelper.getSystemStatusCtrol(orgs).keySet());
    }

    @Test
    void movesTheCurrentPeriodAndSavesIt() {
        // From 202512 the move crosses into 2026 and gives y2026[0]. The read that follows shows
        // the new period was saved.
        assertEquals(y2026[0].getPkValue(), SystemStatusCtrolHelper.moveToNextPeriod(done).getPkValue());
        assertEquals("202601", SystemStatusCtrolHelper.getCurrentPeriod(done).getString("number"));
        // Moving back restores 202512, leaving done as inits set it for the other tests in this
        // class.
        assertEquals(y2025[11].getPkValue(), SystemStatusCtrolHelper.moveToPrevPeriod(done).getPkValue());
        assertEquals("202512", SystemStatusCtrolHelper.getCurrentPeriod(done).getString("number"));
        // Started has an init but no current period, and none has no init, so both give null.
        assertNull(SystemStatusCtrolHelper.moveToNextPeriod(started));
        assertNull(SystemStatusCtrolHelper.moveToPrevPeriod(none));

        // Org D's init holds only the last saved period, 202612, and org E's only the first,
        // 202501, so neither has a period beyond its end.
        long last = save("cas_cashmgtinit", "org", save("bos_org", "number", "D"), "currentperiod", y2026[11]).getLong("org.id");
        long first = save("cas_cashmgtinit", "org", save("bos_org", "number", "E"), "currentperiod", y2025[0]).getLong("org.id");
        // At either end the move gives null and leaves the stored current period as it was, as the
        // reads after each move show.
        assertNull(SystemStatusCtrolHelper.moveToNextPeriod(last));
        assertEquals("202612", SystemStatusCtrolHelper.getCurrentPeriod(last).getString("number"));
        assertNull(SystemStatusCtrolHelper.moveToPrevPeriod(first));
        assertEquals("202501", SystemStatusCtrolHelper.getCurrentPeriod(first).getString("number"));
    }
}
