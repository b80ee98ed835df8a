/*
 * Keeps keys for real-estate bank account data. It has entity keys for the account, change-apply
 * config, business matters and open bill, then head fields and the keys of entries for net-bank
 * grants, signets, fees and virtual accounts. The class holds only constants.
 */
package kd.tmc.am.common.property;

/**
 * 房地产银行账户属性
 */
public class EstateBankAccountProp {

    public static final String CHANGEFIELD = "changefield";
    public static final String AM_CHANGEAPPLY_CONFIG = "am_changeapply_config";
    public static final String AM_ACCOUNTBANK = "am_accountbank";
    public static final String AM_BUSINESSMATTERS = "am_businessmatters";
    public static final String ID = "id";
    public static final String AM_ACCOPENBILL = "am_accopenbill";
    public static final String CLOSEDATE = "closedate";
    public static final String CREATEORG = "createorg";
    public static final String MANAGECURRENCY = "managecurrency";
    public static final String ENTERACCOUNT = "enteraccount";
    public static final String ACCTMANAGEAMT = "acctmanageamt";
    public static final String SHOWFIELDS = "showfields";
    /**
     * This comma-separated field list, 'id,billno,showfields,company', includes 'showfields', the
     * SHOWFIELDS value above, so renaming that key means editing this string too.
     */
    public static final String BUSINESSMATTERSEDIT_SELECTEDFILEDS = "id,billno,showfields,company";
    public static final String NETBANKGRANTENTITY = "netbankgrantentity";
    public static final String ENTRYSIGNETENTITY = "entrysignetentity";
    public static final String FEEDETAIL = "feedetail";
    public static final String VIRTUALENTITY = "virtualentity";
    public static final String NETGRANT = "netgrant";
    public static final String OPERATOR = "operator";
    public static final String GOODS = "goods";
    public static final String NETGRANTCUR = "netgrantcur";
    public static final String APPROVEDAMOUNT = "approvedamount";
    public static final String SIGNETTYPE = "signettype";
    public static final String SIGNETNAME = "signetname";
    public static final String SIGNETKEEPER = "signetkeeper";
    public static final String VIRTUALACCOUNT = "virtualaccount";
    public static final String OPENBANK = "openbank";
    public static final String REMARK = "remark";
    public static final String MERCHANTNUMBER = "merchantnumber";
    /**
     * ISMONEYPOOL, LEVEL and MASTERACCOUNT hold the same values as the like-named keys in the
     * ledger constants.
     */
    public static final String ISMONEYPOOL = "ismoneypool";
    public static final String LEVEL = "level";
    public static final String MASTERACCOUNT = "masteraccount";
    public static final String BUSINESSMATTERS = "businessmatters";
    public static final String ISOPENPOS = "isopenpos";
    public static final String POSCOUNT = "poscount";
    public static final String MULTIGOODS = "multigoods";
    public static final String DEPOSITTYPE = "deposittype";
    public static final String DEPOSITRATE = "depositrate";
    public static final String AGREEMENTRATE = "agreementrate";
    public static final String AGREELIMIT = "agreelimit";
    public static final String COUPONFREQUENCY = "couponfrequency";
    /**
     * 'fbasedataid_id' adds '_id' to 'fbasedataid', the FBASEDATAID value in the ledger constants.
     */
    public static final String FBASEDATAID_ID = "fbasedataid_id";
    /**
     * The net-bank, signet and virtual groups each pair an account key with a source entry id key:
     * netbankaccount with netsrcentryid, signetbankaccount with signetsrcentryid, and
     * virtualbankaccount with virtualsrcentryid.
     */
    public static final String NETBANKACCOUNT = "netbankaccount";
    public static final String NETSRCENTRYID = "netsrcentryid";
    public static final String SIGNETBANKACCOUNT = "signetbankaccount";
    public static final String SIGNETSRCENTRYID = "signetsrcentryid";
    /**
     * The name drops the e_ prefix but the value keeps it, 'e_relatedsettleacct', which is the
     * same as the change-apply entry key.
     */
    public static final String RELATEDSETTLEACCT = "e_relatedsettleacct";

    public static final String VIRTUALBANKACCOUNT = "virtualbankaccount";

    public static final String VIRTUALSRCENTRYID = "virtualsrcentryid";


}
