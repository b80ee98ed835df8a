// Stand-in for the Kingdee Cosmic platform: where a reference was found: the referring entity and column.
package kd.bos.basedataref;

public class BaseDataRefenceKey {

    private final String refEntityKey;

    private final String refCol;

    BaseDataRefenceKey(String refEntityKey, String refCol) {
        this.refEntityKey = refEntityKey;
        this.refCol = refCol;
    }

    public String getRefEntityKey() {
        return refEntityKey;
    }

    public String getRefCol() {
        return refCol;
    }
}
