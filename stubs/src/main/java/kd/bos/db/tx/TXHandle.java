// Stand-in for the Kingdee Cosmic platform: a transaction on the stand-in database's connection.
package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.SQLException;

public class TXHandle implements AutoCloseable {

    private final Connection connection;

    private boolean rollback;

    TXHandle(Connection connection) {
        this.connection = connection;
    }

    public void commit() {
        if (!rollback) {
            run(true);
        }
    }

    public void markRollback() {
        rollback = true;
    }

    /** Commits what is left, or rolls it back when marked, and ends the transaction. */
    @Override
    public void close() {
        run(!rollback);
        try {
            connection.setAutoCommit(true);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private void run(boolean commit) {
        try {
            if (commit) {
                connection.commit();
            } else {
                connection.rollback();
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
