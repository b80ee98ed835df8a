// Stand-in for the Kingdee Cosmic platform: a SQL parameter, bound in the order given.
package kd.bos.db;

public class SqlParameter {

    private final int dbType;

    private final Object value;

    public SqlParameter(String name, int dbType, Object value) {
        this.dbType = dbType;
        this.value = value;
    }

    public int getDbType() {
        return dbType;
    }

    public Object getValue() {
        return value;
    }
}
