// Stand-in for the Kingdee Cosmic platform: the columns of a DataSet.
package kd.bos.algo;

import java.util.Arrays;

public class RowMeta {

    private final Field[] fields;

    public RowMeta(String[] aliases) {
        this.fields = Arrays.stream(aliases).map(Field::new).toArray(Field[]::new);
    }

    public Field[] getFields() {
        return fields.clone();
    }

    public int getFieldCount() {
        return fields.length;
    }

    int indexOf(String alias) {
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getAlias().equalsIgnoreCase(alias)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no field " + alias);
    }
}
