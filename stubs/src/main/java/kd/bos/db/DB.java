// Stand-in for the Kingdee Cosmic platform: SQL on one in-memory H2 database. On start it creates the host's
// tables (T_BOTP_BillTracker, t_bd_accountbanks_u) and runs this module's schema file sql/t_am_acctbank_log.sql.
package kd.bos.db;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

/**
 * Runs every statement on one H2 connection, opened on first use, and never reads the route
 * argument of execute, executeBatch or query, whereas the platform's DB picks the database by its
 * route.
 */
public class DB {

    private static final String[] HOST_TABLES = {
        "CREATE TABLE T_BOTP_BillTracker (FId BIGINT AUTO_INCREMENT PRIMARY KEY, FSEntity VARCHAR(100),"
            + " FSBillId BIGINT, FTEntity VARCHAR(100), FTBillId BIGINT)",
        "CREATE TABLE t_bd_accountbanks_u (FDataId BIGINT NOT NULL, FUseOrgId BIGINT NOT NULL)"
    };

    private static Connection connection;

    /** The one connection; TX runs its transactions on it. */
    public static synchronized Connection getConnection() {
        if (connection == null) {
            try {
                connection = DriverManager.getConnection("jdbc:h2:mem:kd;DB_CLOSE_DELAY=-1");
                try (Statement st = connection.createStatement()) {
                    for (String ddl : HOST_TABLES) {
                        st.execute(ddl);
                    }
                    try (InputStream in = DB.class.getClassLoader().getResourceAsStream("sql/t_am_acctbank_log.sql")) {
                        String script = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                        for (String ddl : script.split(";")) {
                            if (!ddl.trim().isEmpty()) {
                                st.execute(ddl);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot start the stand-in database", e);
            }
        }
        return connection;
    }

    public static int execute(DBRoute route, String sql, SqlParameter[] params) {
        try (PreparedStatement ps = getConnection().prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, jdbcValue(params[i].getValue()), params[i].getDbType());
            }
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int[] executeBatch(DBRoute route, String sql, List<Object[]> params) {
        try (PreparedStatement ps = getConnection().prepareStatement(sql)) {
            for (Object[] row : params) {
                bind(ps, row);
                ps.addBatch();
            }
            return ps.executeBatch();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> T query(DBRoute route, String sql, Object[] params, ResultSetHandler<T> handler) {
        try (PreparedStatement ps = getConnection().prepareStatement(sql)) {
            bind(ps, params);
            try (ResultSet rs = ps.executeQuery()) {
                return handler.handle(rs);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void bind(PreparedStatement ps, Object[] params) throws SQLException {
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, jdbcValue(params[i]));
        }
    }

    private static Object jdbcValue(Object value) {
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Date && !(value instanceof java.sql.Date) && !(value instanceof Timestamp)) {
            return new Timestamp(((Date) value).getTime());
        }
        return value;
    }
}
