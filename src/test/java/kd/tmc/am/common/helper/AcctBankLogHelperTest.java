/*
 * Checks that AcctBankLogHelper writes rows to t_am_acctbank_log and dispatches a sync call, the
 * dispatch being traced through the java.util.logging output of DispatchServiceHelper. Rows are
 * read straight from the table in a fixed order so they can be compared as lists.
 */
package kd.tmc.am.common.helper;

import static kd.tmc.am.common.Records.make;
import static kd.tmc.am.common.Records.multi;
import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.servicehelper.DispatchServiceHelper;

class AcctBankLogHelperTest {

    /**
     * Held in a static field so the handler added in the test stays attached; java.util.logging
     * keeps loggers only weakly referenced.
     */
    private static final Logger DISPATCH_LOG = Logger.getLogger(DispatchServiceHelper.class.getName());

    /**
     * Ordered by account, then org, then currency, so the expected list below is fixed.
     */
    private static List<List<Object>> logRows() {
        return DB.query(DBRoute.basedata, "select fid, forgid, facctbankid, fcurrencyid, fisdeal, foperatetype, faccname"
                + " from t_am_acctbank_log order by facctbankid, forgid, fcurrencyid", new Object[0], rs -> {
            List<List<Object>> rows = new ArrayList<>();
            while (rs.next()) {
                rows.add(Arrays.asList(rs.getLong(1), rs.getLong(2), rs.getLong(3), rs.getLong(4), rs.getString(5),
                        rs.getString(6), rs.getString(7)));
            }
            return rows;
        });
    }

    @Test
    void writesOneRowPerCurrencyAndUseOrg() throws Exception {
        List<String> calls = new ArrayList<>();
        // Each message the dispatch helper logs is recorded, which is how the test counts dispatch
        // calls.
        DISPATCH_LOG.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                calls.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        long company = save("bos_org", "number", "A").getLong("id");
        long cny = save("bd_currency", "number", "CNY").getLong("id");
        long usd = save("bd_currency", "number", "USD").getLong("id");
        DynamicObject shared = save("am_accountbank", "name", "Shared", "company", make("bos_org", "id", company),
                "currency", multi(make("bd_currency", "id", cny), make("bd_currency", "id", usd)));
        DynamicObject own = save("am_accountbank", "name", "Own", "company", make("bos_org", "id", company),
                "currency", multi(make("bd_currency", "id", cny)));
        long acct = shared.getLong("id");
        // Use orgs 7 and 8 are inserted for the shared account only; own gets no use-org rows.
        DB.executeBatch(DBRoute.basedata, "insert into t_bd_accountbanks_u (fdataid, fuseorgid) values (?, ?)",
                Arrays.asList(new Object[]{acct, 7L}, new Object[]{acct, 8L}));

        AcctBankLogHelper.getInstance().addAcctBankLogByDynamic(new DynamicObject[]{shared, own}, "save");
        List<List<Object>> rows = logRows();
        // Shared has two currencies and two use orgs, 2 x 2 = 4 rows; Own has no use-org rows, so
        // it falls back to its company and gives 1 row for its one currency, 5 in all, each with
        // its own id.
        assertEquals(5, rows.size());
        assertEquals(5, rows.stream().map(r -> r.get(0)).distinct().count());
        List<List<Object>> rest = new ArrayList<>();
        // Drops the generated id before comparing; the remaining columns are org, account,
        // currency, deal flag, operate type and name.
        rows.forEach(r -> rest.add(r.subList(1, 7)));
        assertEquals(Arrays.asList(Arrays.asList(7L, acct, cny, "0", "save", "Shared"),
                Arrays.asList(7L, acct, usd, "0", "save", "Shared"), Arrays.asList(8L, acct, cny, "0", "save", "Shared"),
                Arrays.asList(8L, acct, usd, "0", "save", "Shared"),
                Arrays.asList(company, own.getLong("id"), cny, "0", "save", "Own")), rest);
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).contains("fi.cas.bankStatementCheckService.syncBankAccount2StatementByLog"), calls.get(0));

        // Only the id is set on this object, yet the close rows carry the company and both
        // currencies, and use orgs 7 and 8 do not appear in them.
        AcctBankLogHelper.getInstance().addAcctBankLogByDynamic(new DynamicObject[]{make("am_accountbank", "id", acct)}, "close");
        List<List<Object>> closed = logRows();
        closed.removeIf(r -> !"close".equals(r.get(5)));
        assertEquals(Arrays.asList(Arrays.asList(company, cny), Arrays.asList(company, usd)),
                Arrays.asList(Arrays.asList(closed.get(0).get(1), closed.get(0).get(3)), Arrays.asList(closed.get(1).get(1), closed.get(1).get(3))));

        AcctBankLogHelper.getInstance().addAcctBankLog(Collections.emptyList(), true);
        // Seven rows in all, five from save and two from close; the empty list adds none, and the
        // dispatch count ends at 2.
        assertEquals(7, logRows().size());
        assertEquals(2, calls.size());
    }
}
