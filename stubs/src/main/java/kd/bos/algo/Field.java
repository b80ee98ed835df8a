// Stand-in for the Kingdee Cosmic platform: a column of a DataSet.
package kd.bos.algo;

public class Field {

    private final String alias;

    public Field(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
