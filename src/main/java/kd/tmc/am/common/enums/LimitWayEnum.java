/*
 * Lists the limit ways single, daily, weekly, monthly, quarterly and yearly. Each constant carries
 * a value, the name of the amount property and the name of the count property for that period.
 * Three static lookups map a value to the label or to either property name, returning null when
 * nothing matches.
 */
package kd.tmc.am.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum LimitWayEnum {

    /**
     * SINGLE is built with an empty string where every other constant names a count property
     * ending in "ct".
     */
    SINGLE(new MultiLangEnumBridge("单笔限额", "LimitWayEnum_0", "tmc-am-common"), "single", "singlelimit", ""),
    DAY(new MultiLangEnumBridge("日限定", "LimitWayEnum_1", "tmc-am-common"), "day", "dailylimit", "dailylimitct"),
    WEEK(new MultiLangEnumBridge("周限定", "LimitWayEnum_2", "tmc-am-common"), "week", "weeklylimit", "weeklylimitct"),
    MONTH(new MultiLangEnumBridge("月限定", "LimitWayEnum_3", "tmc-am-common"), "month", "monthlylimit", "monthlylimitct"),
    SEASON(new MultiLangEnumBridge("季限定", "LimitWayEnum_4", "tmc-am-common"), "season", "seasonlylimit", "seasonlylimitct"),
    YEAR(new MultiLangEnumBridge( "年限定", "LimitWayEnum_5", "tmc-am-common"), "year", "yearlylimit", "yearlylimitct");

    private MultiLangEnumBridge name;

    private String value;

    /**
     * Holds the amount property name for the period, such as "dailylimit" for DAY.
     */
    private String limitAmtProp;

    /**
     * Holds the count property name; it is empty only for SINGLE.
     */
    private String limitCountProp;

    private LimitWayEnum(MultiLangEnumBridge name, String value, String limitAmtProp, String limitCountProp) {
        this.name = name;
        this.value = value;
        this.limitAmtProp = limitAmtProp;
        this.limitCountProp = limitCountProp;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public String getValue() {
        return this.value;
    }

    public String getLimitAmtProp() {
        return this.limitAmtProp;
    }

    public String getLimitCountProp() {
        return this.limitCountProp;
    }

    public static String getName(String value) {
        String name = null;
        for (LimitWayEnum status : values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }

    /**
     * For example, "month" returns "monthlylimit" and "single" returns "singlelimit"; an unknown
     * value or null returns null.
     */
    public static String getLimitAmtProp(String value) {
        String prop = null;
        for (LimitWayEnum status : values()) {
            if (status.getValue().equals(value)) {
                prop = status.getLimitAmtProp();
                break;
            }
        }
        return prop;
    }

    /**
     * For example, "week" returns "weeklylimitct"; "single" returns the empty string rather than
     * null, so only an unmatched value yields null.
     */
    public static String getLimitCountProp(String value) {
        String prop = null;
        for (LimitWayEnum status : values()) {
            if (status.getValue().equals(value)) {
                prop = status.getLimitCountProp();
                break;
            }
        }
        return prop;
    }
}
