/*
 * Sets up one organisation whose cash init uses the natural period type, starting at y2025[10]
 * with current period y2026[1]. The fixture also holds monthly periods for 2025 and 2026, a 2025
 * adjustment period and a second type's 2026 periods. The tests check PeriodHelper lookups by id,
 * date and number, stepping, listing, the cash-init range and comparisons.
 */
package kd.tmc.am.common.helper;

import static kd.tmc.am.common.Records.date;
import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.am.common.Records;

class PeriodHelperTest {

    static DynamicObject org;
    static DynamicObject type;
    static DynamicObject[] y2025;
    static DynamicObject[] y2026;
    static DynamicObject adjust;

    @BeforeAll
    static void periods() {
        org = save("bos_org", "number", "A");
        type = save("bd_periodtype", "number", "natural");
        DynamicObject otherType = save("bd_periodtype", "number", "fiscal");
        y2025 = Records.monthPeriods(type, 2025);
        y2026 = Records.monthPeriods(type, 2026);
        Records.monthPeriods(otherType, 2026);
        // Adjustment period 13 of 2025 shares 2025-12-31 with the last month of 2025.
        adjust = save("bd_period", "number", "202513", "periodyear", 2025, "periodnumber", 13, "isadjustperiod", true,
                "periodtype", type, "begindate", date("2025-12-31"), "enddate", date("2025-12-31"));
        save("cas_cashmgtinit", "org", org, "periodtype", type, "startperiod", y2025[10], "currentperiod", y2026[1]);
    }

    /**
     * Null-safe pk, so period results can be compared even when a lookup returns null.
     */
    private static Object id(DynamicObject period) {
        return period == null ? null : period.getPkValue();
    }

    @Test
    void findsPeriodsByIdDateAndNumber() {
        assertEquals(type.getPkValue(), PeriodHelper.getPeriodTypeId(org.getLong("id")));
        // An organisation without cash init gives period type 0L.
        assertEquals(0L, PeriodHelper.getPeriodTypeId(-1L));
        assertEquals("202603", PeriodHelper.getPeriodById(y2026[2].getLong("id")).getString("number"));
        assertEquals(id(y2026[6]), id(PeriodHelper.getPeriodByDate(org.getLong("id"), date("2026-07-15"))));
        // Period numbers are 1-based while the arrays are 0-based, so number 4 is y2025[3].
        assertEquals(id(y2025[3]), id(PeriodHelper.getPeriodByYearAndNumber(type.getLong("id"), 2025, 4)));
        // With true, the adjustment period is returned along with the normal one.
        assertEquals(new HashSet<>(Arrays.asList(id(y2025[0]), id(adjust))),
                PeriodHelper.getPeriodsByIds(new HashSet<>(Arrays.asList(y2025[0].getLong("id"), adjust.getLong("id"))), true).keySet());
        assertEquals(1, PeriodHelper.getPeriodsByIds(new HashSet<>(Arrays.asList(y2026[0].getLong("id"))), false).size());
    }

    @Test
    void stepsAcrossTheYearEnd() {
        // Stepping from December 2025 lands on y2026[0], skipping the adjustment period, and
        // y2026[11] has no next period.
        assertEquals(id(y2026[0]), id(PeriodHelper.getNextPeriod(y2025[11].getLong("id"))));
        assertEquals(id(y2025[5]), id(PeriodHelper.getNextPeriod(y2025[4].getLong("id"))));
        assertEquals(id(y2025[11]), id(PeriodHelper.getPrevPeriod(y2026[0].getLong("id"))));
        assertNull(PeriodHelper.getNextPeriod(y2026[11].getLong("id")));
    }

    @Test
    void listsAndOrders() {
        // 24 means only this type's 12 + 12 months are listed, without the adjustment period; the
        // ordered array runs latest first.
        assertEquals(24, PeriodHelper.getPeriodList(type.getLong("id")).size());
        DynamicObject[] ordered = PeriodHelper.getPeriodListOrder(type.getLong("id"));
        assertEquals(24, ordered.length);
        assertEquals(id(y2026[11]), id(ordered[0]));
        assertEquals(id(y2025[0]), id(ordered[23]));
        // getLastPeriod gives the type's latest period, y2026[11], not the organisation's current
        // period, y2026[1].
        assertEquals(id(y2026[11]), id(PeriodHelper.getLastPeriod(org.getLong("id"))));
    }

    @Test
    void originPeriodsRunFromCurrentBackToStart() {
        List<Object> origin = PeriodHelper.getOriginPeriods(org.getLong("id")).stream().map(PeriodHelperTest::id)
                .collect(Collectors.toList());
        // Runs from the current period back to the start period and, unlike the plain list,
        // includes the adjustment period.
        assertEquals(Arrays.asList(id(y2026[1]), id(y2026[0]), id(adjust), id(y2025[11]), id(y2025[10])), origin);
        assertEquals(org.getPkValue(), PeriodHelper.getCasInitInfo(org.getLong("id")).get("org.id"));
    }

    @Test
    void beginPeriodAndPeriodId() {
        // With no reference period the result is null; a later date yields the period itself, and
        // an earlier date yields the period containing that date.
        assertNull(PeriodHelper.getBeginPeriod(org.getLong("id"), null, date("2026-01-01")));
        assertEquals(id(y2026[0]), id(PeriodHelper.getBeginPeriod(org.getLong("id"), y2026[0], date("2026-03-01"))));
        assertEquals(id(y2025[8]), id(PeriodHelper.getBeginPeriod(org.getLong("id"), y2026[0], date("2025-09-30"))));
        // 2025-12-31 maps to December rather than the adjustment period, and a date beyond all
        // periods gives 0L.
        assertEquals(id(y2025[11]), PeriodHelper.getPeriodId(org.getLong("id"), date("2025-12-31")));
        assertEquals(0L, PeriodHelper.getPeriodId(org.getLong("id"), date("2030-01-01")));
    }

    @Test
    void comparesPeriods() {
        // before and after are strict and work across years; after returns false for a null second
        // period, and equal matches a period with its reloaded copy.
        assertTrue(PeriodHelper.before(y2025[11], y2026[0]));
        assertTrue(PeriodHelper.before(y2026[0], y2026[1]));
        assertFalse(PeriodHelper.before(y2026[1], y2026[1]));
        assertTrue(PeriodHelper.after(y2026[0], y2025[11]));
        assertFalse(PeriodHelper.after(y2025[0], null));
        assertTrue(PeriodHelper.equal(y2026[3], PeriodHelper.getPeriodById(y2026[3].getLong("id"))));
        assertFalse(PeriodHelper.equal(y2025[3], y2026[3]));
    }
}
