/*
 * Lists the field keys of a bank journal record as constants whose names are prefixed HEAD_. The
 * header fields come first, such as dates, amounts, direction and counterparty, followed by a
 * block of _id keys for the reference fields among them. The class holds no state. Being
 * compile-time constants, the values are copied into callers, so an edit needs those callers
 * rebuilt.
 */
package kd.tmc.am.common.property;

/**
 * 银行日记账常量
 */
public class CasBankJournalProp  {

    /**
     * Each name adds HEAD_ to its lower-case value, as HEAD_BILLNO for 'billno'.
     */
    public static final String HEAD_ID = "id";

    public static final String HEAD_BILLNO = "billno";

    public static final String HEAD_BILLSTATUS = "billstatus";

    public static final String HEAD_CREATOR = "creator";

    public static final String HEAD_MODIFIER = "modifier";

    public static final String HEAD_AUDITOR = "auditor";

    public static final String HEAD_AUDITDATE = "auditdate";

    public static final String HEAD_MODIFYTIME = "modifytime";

    public static final String HEAD_CREATETIME = "createtime";

    public static final String HEAD_ORG = "org";

    public static final String HEAD_BIZDATE = "bizdate";

    public static final String HEAD_BOOKDATE = "bookdate";

    public static final String HEAD_PERIOD = "period";

    public static final String HEAD_ACCOUNTBANK = "accountbank";

    public static final String HEAD_DEBITAMOUNT = "debitamount";

    public static final String HEAD_CREDITAMOUNT = "creditamount";

    public static final String HEAD_DIRECTION = "direction";

    public static final String HEAD_SOURCE = "source";

    /**
     * The exchange rate and the local amount are separate keys beside the debit and credit
     * amounts.
     */
    public static final String HEAD_EXCHANGERATE = "exchangerate";

    public static final String HEAD_LOCALAMOUNT = "localamount";

    public static final String HEAD_SETTLEMENTNUMBER = "settlementnumber";

    public static final String HEAD_OPPUNIT = "oppunit";

    public static final String HEAD_OPPBANK = "oppbank";

    public static final String HEAD_OPPACCTNUMBER = "oppacctnumber";

    public static final String HEAD_CASHIER = "cashier";

    public static final String HEAD_SOURCEBILLNUMBER = "sourcebillnumber";

    public static final String HEAD_SETTLEMENTTYPE = "settlementtype";

    public static final String HEAD_SOURCEBILLID = "sourcebillid";

    public static final String HEAD_SOURCEBILLTYPE = "sourcebilltype";

    public static final String HEAD_RELATEDBIZDATE = "relatedbizdate";

    public static final String HEAD_TICKETNUMBER = "ticketnumber";

    public static final String HEAD_LINENO = "lineno";

    public static final String HEAD_BATCHNO = "batchno";

    public static final String HEAD_BANKCHECKFLAG = "bankcheckflag";

    public static final String HEAD_DESCRIPTION = "description";

    public static final String HEAD_ISCHECK = "ischeck";

    public static final String HEAD_DATASOURCE = "datasource";

    public static final String HEAD_OPENORG = "openorg";

    public static final String HEAD_CURRENCY = "currency";

    /**
     * There are two currency keys, currency and basecurrency, and each has its own _id partner
     * below.
     */
    public static final String HEAD_BASECURRENCY = "basecurrency";

    public static final String HEAD_ENTRY = "entry";

    public static final String HEAD_SYNCCHECK = "synccheck";

    public static final String HEAD_BILLHEAD_LK = "billhead_lk";

    /**
     * Each _id key is its base key plus '_id'; for example, HEAD_ORG 'org' gives HEAD_ORG_ID
     * 'org_id'. The block covers creator, modifier, auditor, org, period, accountbank, cashier,
     * settlementtype, currency and basecurrency, so a renamed base key needs its _id partner
     * renamed too.
     */
    public static final String HEAD_CREATOR_ID = "creator_id";

    public static final String HEAD_MODIFIER_ID = "modifier_id";

    public static final String HEAD_AUDITOR_ID = "auditor_id";

    public static final String HEAD_ORG_ID = "org_id";

    public static final String HEAD_PERIOD_ID = "period_id";

    public static final String HEAD_ACCOUNTBANK_ID = "accountbank_id";

    public static final String HEAD_CASHIER_ID = "cashier_id";

    public static final String HEAD_SETTLEMENTTYPE_ID = "settlementtype_id";

    public static final String HEAD_CURRENCY_ID = "currency_id";

    public static final String HEAD_BASECURRENCY_ID = "basecurrency_id";

}
