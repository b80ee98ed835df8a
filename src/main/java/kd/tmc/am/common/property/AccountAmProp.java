/*
 * Holds string keys for bank-account ledger fields, entries, one entity and one page flag, plus
 * two single-character code values. The class has no state or methods. Each value is a static
 * final String, so the compiler copies it into calling classes, and changing a value means
 * rebuilding those callers.
 */
package kd.tmc.am.common.property;

/***
 * @description   银行账户台账常量
 */
public class AccountAmProp {

    public static final String NOOPERBEIREASON = "nooperbeireason";
    public static final String NOOPENLINEREASON = "noopenlinereason";
    public static final String CLOSEDATEF = "closedatef";
    public static final String FINANCIALCHAPTER = "financialchapter";
    public static final String LEGALPERSON = "legalperson";
    public static final String COMMONSEAL = "commonseal";
    public static final String PROXYCURRENCY = "proxycurrency";
    public static final String ENTITY_AM_PROXYINQUIRYACCOUNT = "am_proxyinquiryaccount";
    public static final String BANKACCT = "bankacct";
    public static final String PROXYINQUIRYACCOUNT = "proxyinquiryaccount";
    public static final String PROXYINQUIRY = "proxyinquiry";
    /**
     * Each _id key is the base key plus '_id', as BANKACCT 'bankacct' gives BANKACCT_ID
     * 'bankacct_id'. If a base key is renamed, its _id partner must change with it.
     */
    public static final String BANKACCT_ID= "bankacct_id";
    public static final String ORG_ID = "org_id";
    public static final String BANK_ID = "bank_id";
    public static final String CURRENCY_ID = "currency_id";
    public static final String CREATOR_ID = "creator_id";
    /**
     * Only the string value reaches callers, so editing 'C' or '1' changes the code that is
     * matched, while renaming the constant does not.
     */
    public static final String CONST_C = "C";
    public static final String CONST_1 = "1";
    public static final String FBASEDATAID = "fbasedataid";
    public static final String E_BANKFUNCTION = "e_bankfunction";
    public static final String SEQ = "seq";
    public static final String E_ENABLE = "e_enable";
    public static final String E_PREDICTOPENDATE = "e_predictopendate";
    public static final String ENTRY = "entry";
    public static final String ISVIRTUAL = "isvirtual";
    public static final String ISMONEYPOOL = "ismoneypool";
    public static final String LEVEL = "level";
    public static final String MASTERACCOUNT = "masteraccount";
    public static final String FROM_ACCOUNT_TRADE = "fromAccountTrade";


}
