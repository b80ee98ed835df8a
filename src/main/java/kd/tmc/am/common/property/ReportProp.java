/*
 * Holds the control keys and filter field keys of a report, together with the option values those
 * filters take. Each filter's options are grouped under it. For example, FILTER_QUERY_TYPE takes
 * org or orgview, and FILTER_CHANGE_TYPE takes open, close, change or freeze.
 */
package kd.tmc.am.common.property;

/**
 * 银企账户账户分析报表属性
 * 
 */
public class ReportProp {

    public static final String FILTER_DATE_RANGES = "filter_dateranges";
    /**
     * The start and end keys are the date-range key with _startdate and _enddate appended, so
     * renaming the range means renaming both.
     */
    public static final String FILTER_DATE_RANGES_START_DATE = "filter_dateranges_startdate";
    public static final String FILTER_DATE_RANGES_END_DATE = "filter_dateranges_enddate";
    
    /**
     * The name says query type but the key is filter_queryway, and lookups use the value.
     */
    public static final String FILTER_QUERY_TYPE = "filter_queryway";
    public static final String FILTER_QUERY_TYPE_ORG = "org";
    public static final String FILTER_QUERY_TYPE_ORG_VIEW = "orgview";
    
    public static final String FILTER_STAT_DIM = "filter_statdim";
    public static final String FILTER_STAT_DIM_COMPANY = "company";
    public static final String FILTER_STAT_DIM_OPENORG = "openorg";
    
    public static final String FILTER_CHANGE_TYPE = "filter_changetype";
    public static final String FILTER_CHANGE_TYPE_OPEN = "open";
    public static final String FILTER_CHANGE_TYPE_CLOSE = "close";
    public static final String FILTER_CHANGE_TYPE_CHANGE = "change";
    public static final String FILTER_CHANGE_TYPE_FREEZE = "freeze";
    
    /**
     * Names differ from values here: FILTER_COMPANY is filter_org and FILTER_COMPANY_VIEW is
     * filter_orgview.
     */
    public static final String FILTER_COMPANY = "filter_org";
    public static final String FILTER_COMPANY_ID = "filter_company_id";
    public static final String FILTER_OPEN_ORG = "filter_openorg";
    public static final String FILTER_STAT = "filter_stat";
    public static final String FILTER_COMPANY_VIEW = "filter_orgview";
    
    public static final String CONTROL_REPORT_LIST_AP = "reportlistap";
    public static final String CONTROL_REPORT_FILTER_AP = "reportfilterap";
    
    public static final String FILTER_DATA_SOURCES = "filter_data_sources";
    public static final String FILTER_FLOW = "filter_flow";
    public static final String FILTER_CURRENCIES = "filter_currencies";
    public static final String FILTER_RATE_TABLE = "filter_rate_table";
    /**
     * These also differ from their names: the values are filter_statcurrency and
     * filter_currencyunit.
     */
    public static final String FILTER_REPORT_CURRENCY = "filter_statcurrency";
    public static final String FILTER_STATISTICALUNITS = "filter_currencyunit" ;
}
