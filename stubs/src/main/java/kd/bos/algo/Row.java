// Stand-in for the Kingdee Cosmic platform: one row of a DataSet.
package kd.bos.algo;

import java.util.Date;

public class Row {

    private final RowMeta meta;

    private final Object[] values;

    Row(RowMeta meta, Object[] values) {
        this.meta = meta;
        this.values = values;
    }

    public Object get(String alias) {
        return values[meta.indexOf(alias)];
    }

    public Object get(int index) {
        return values[index];
    }

    public Long getLong(String alias) {
        Object value = get(alias);
        return value == null ? null : ((Number) value).longValue();
    }

    public Date getDate(String alias) {
        return (Date) get(alias);
    }
}
