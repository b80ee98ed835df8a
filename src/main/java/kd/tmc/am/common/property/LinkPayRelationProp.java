/*
 * Lists string keys for the header fields, the entryentity entry and its fields. The entry field
 * keys carry an e_ prefix. STATUS and SETTLECENT are placed after them but have no prefix.
 */
package kd.tmc.am.common.property;

public class LinkPayRelationProp {

    //单据头
    public static final String ORG = "org";
    public static final String ACCTPAYMODEL = "acctpaymodel";
    public static final String CURRENCY = "currency";
    //单据体
    public static final String ENTRYENTITY = "entryentity";    
    public static final String E_ACCOUNT = "e_account";
    public static final String E_ACCTNAME = "e_acctname";
    public static final String E_BANK = "e_bank";
    public static final String E_INTERNALACCT = "e_internalacct";
    public static final String E_PARENTACCT = "e_parentacct";
    public static final String E_APPLCONDITION = "e_applcondition";
    public static final String E_DATAFILTER = "e_datafilter";
    public static final String E_DEFAULT = "e_default";
    public static final String STATUS = "status";
    /**
     * The constant name is shorter than its value, settlecentermodel, so a search for uses of the
     * key should use the value.
     */
    public static final String SETTLECENT = "settlecentermodel";
}
