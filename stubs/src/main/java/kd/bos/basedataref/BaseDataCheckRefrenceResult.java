// Stand-in for the Kingdee Cosmic platform: the outcome of a reference check.
package kd.bos.basedataref;

public class BaseDataCheckRefrenceResult {

    private final BaseDataRefenceKey refenceKey;

    BaseDataCheckRefrenceResult(BaseDataRefenceKey refenceKey) {
        this.refenceKey = refenceKey;
    }

    public boolean isRefence() {
        return refenceKey != null;
    }

    public BaseDataRefenceKey getRefenceKey() {
        return refenceKey;
    }
}
