// Stand-in for the Kingdee Cosmic platform: starts a transaction on the stand-in database.
package kd.bos.db.tx;

import java.sql.Connection;
import java.sql.SQLException;

import kd.bos.db.DB;

public class TX {

    public static TXHandle requiresNew() {
        // All calls share the one connection, so a nested requiresNew is no separate transaction
        // here, unlike the platform, where it starts a new one.
        Connection connection = DB.getConnection();
        try {
            connection.setAutoCommit(false);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return new TXHandle(connection);
    }
}
