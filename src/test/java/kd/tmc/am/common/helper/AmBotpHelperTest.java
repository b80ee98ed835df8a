/*
 * Checks AmBotpHelper against bill link rows: T_BOTP_BillTracker rows, inserted directly, link a
 * source bill to a target bill, and the helper follows or deletes them. The second test creates
 * two link tables on the TMC route to check deleteAmRation, which deletes from tables named by the
 * caller.
 */
package kd.tmc.am.common.helper;

import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Types;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlParameter;
import kd.tmc.fbp.common.constant.DBRouteConst;

class AmBotpHelperTest {

    /**
     * The table argument is concatenated into the SQL, so callers can pass a where clause with it.
     */
    private static long count(String table) {
        return DB.query(DBRoute.basedata, "select count(*) from " + table, new Object[0], rs -> rs.next() ? rs.getLong(1) : 0L);
    }

    @Test
    void followsAndDeletesBillLinks() {
        long source = save("am_accopenbill", "billno", "OPEN-1").getLong("id");
        long target = save("am_accountbank", "number", "6222").getLong("id");
        // A second link, 1 to 2, checks that deleting one link leaves the other.
        DB.executeBatch(DBRoute.basedata, "insert into T_BOTP_BillTracker (FSEntity, FSBillId, FTEntity, FTBillId) values (?, ?, ?, ?)",
                Arrays.asList(new Object[]{"am_accopenbill", source, "am_accountbank", target},
                        new Object[]{"am_accopenbill", 1L, "am_accountbank", 2L}));

        assertEquals(target, AmBotpHelper.getTargetBill("am_accopenbill", source, "am_accountbank"));
        // With no link to the asked target entity the id is 0, and the source lookup likewise
        // gives null.
        assertEquals(0L, AmBotpHelper.getTargetBill("am_accopenbill", source, "am_changeapply"));
        assertEquals("OPEN-1", AmBotpHelper.getSourceBill("am_accountbank", target, "am_accopenbill").getString("billno"));
        assertNull(AmBotpHelper.getSourceBill("am_accountbank", target, "am_changeapply"));

        AmBotpHelper.deleteBotpRation(source, target);
        assertEquals(0L, AmBotpHelper.getTargetBill("am_accopenbill", source, "am_accountbank"));
        assertEquals(2L, AmBotpHelper.getTargetBill("am_accopenbill", 1L, "am_accountbank"));
        // A null source or a zero target id is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> AmBotpHelper.deleteBotpRation(null, target));
        assertThrows(IllegalArgumentException.class, () -> AmBotpHelper.deleteBotpRation(source, 0L));
    }

    @Test
    void deletesTheCallersLinkTables() {
        DB.execute(DBRouteConst.TMC, "create table t_am_bill_lk (FId bigint, FSBillId bigint)", new SqlParameter[0]);
        DB.execute(DBRouteConst.TMC, "create table t_am_bill_tc (FTId bigint, FSBillId bigint)", new SqlParameter[0]);
        DB.executeBatch(DBRouteConst.TMC, "insert into t_am_bill_lk values (?, ?)", Arrays.asList(new Object[]{20L, 10L}, new Object[]{21L, 10L}));
        DB.executeBatch(DBRouteConst.TMC, "insert into t_am_bill_tc values (?, ?)", Arrays.asList(new Object[]{20L, 10L}, new Object[]{20L, 11L}));

        // Only rows matching both ids go: (20, 10) leaves each table, (21, 10) and (20, 11) stay,
        // two rows in all.
        AmBotpHelper.deleteAmRation(10L, 20L, "t_am_bill_lk", "t_am_bill_tc");
        assertEquals(1L, count("t_am_bill_lk where FId = 21"));
        assertEquals(1L, count("t_am_bill_tc where FSBillId = 11"));
        assertEquals(2L, count("t_am_bill_lk") + count("t_am_bill_tc"));
        // An empty second table name is skipped; the row (21, 10) goes, leaving the first table
        // empty.
        AmBotpHelper.deleteAmRation(10L, 21L, "t_am_bill_lk", "");
        assertEquals(0L, count("t_am_bill_lk"));
        // A zero source id throws.
        assertThrows(IllegalArgumentException.class, () -> AmBotpHelper.deleteAmRation(0L, 21L, "t_am_bill_lk", null));
    }
}
