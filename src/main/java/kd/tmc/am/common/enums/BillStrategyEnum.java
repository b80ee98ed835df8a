/*
 * Ties three strategy kinds (over, limit and keep) to the property names that locate each kind's
 * entry, its bill strategy, its check operation name and its check operation. Each static lookup
 * takes an entry property name, scans the constants and returns one of the other names for the
 * first match. An unknown name or null returns null.
 */
package kd.tmc.am.common.enums;

public enum BillStrategyEnum {

    OVERENTRY("entry", "e_billstrategy", "overcheckopname", "overcheckopprop", "over"),
    LIMITENTRY("limitentry", "limitbillstrategy", "limitcheckopname", "limitcheckopprop", "limit"),
    KEEPENTRY("keepentry", "keepbillstrategy", "keepcheckopname", "keepcheckopprop", "keep");

    /**
     * This is the key every static lookup matches against: "entry", "limitentry" or "keepentry".
     */
    private String entryProp;

    private String billStrategyProp;

    private String checkOpNameProp;

    private String checkOpProp;

    /**
     * Holds the short kind tag, "over", "limit" or "keep", that is returned by getModelType.
     */
    private String modelType;

    private BillStrategyEnum(String entryProp, String billStrategyProp, String checkOpNameProp,
                             String checkOpProp, String modelType) {
        this.entryProp = entryProp;
        this.billStrategyProp = billStrategyProp;
        this.checkOpNameProp = checkOpNameProp;
        this.checkOpProp = checkOpProp;
        this.modelType = modelType;
    }

    public String getEntryProp() {
        return entryProp;
    }

    public String getBillStrategyProp() {
        return billStrategyProp;
    }

    public String getCheckOpNameProp() {
        return checkOpNameProp;
    }

    public String getCheckOpProp() {
        return checkOpProp;
    }

    public String getModelType() {
        return modelType;
    }

    /**
     * Overloads the instance getter of the same name by taking a parameter. For example,
     * "limitentry" returns "limitbillstrategy", and "entry" returns "e_billstrategy".
     */
    public static String getBillStrategyProp(String entryProp) {
        String prop = null;
        for (BillStrategyEnum status : values()) {
            if (status.getEntryProp().equals(entryProp)) {
                prop = status.getBillStrategyProp();
                break;
            }
        }
        return prop;
    }

    public static String getCheckOpNameProp(String entryProp) {
        String prop = null;
        for (BillStrategyEnum status : values()) {
            if (status.getEntryProp().equals(entryProp)) {
                prop = status.getCheckOpNameProp();
                break;
            }
        }
        return prop;
    }

    /**
     * For example, "keepentry" returns "keepcheckopprop"; a value such as "over", which is a model
     * type rather than an entry property, finds nothing and returns null.
     */
    public static String getCheckOpProp(String entryProp) {
        String prop = null;
        for (BillStrategyEnum status : values()) {
            if (status.getEntryProp().equals(entryProp)) {
                prop = status.getCheckOpProp();
                break;
            }
        }
        return prop;
    }

    /**
     * Turns an entry property name into its kind tag; for example, "limitentry" returns "limit".
     */
    public static String getModelType(String entryProp) {
        String prop = null;
        for (BillStrategyEnum status : values()) {
            if (status.getEntryProp().equals(entryProp)) {
                prop = status.getModelType();
                break;
            }
        }
        return prop;
    }
}
