/*
 * Defines keys for a page that links business objects to bills. It holds entity keys for the
 * linked bill types, header and entry field keys, letter codes, and one select string per entity.
 * Each select string lists id and then four aliased columns, billno, propname, propnum and
 * propnum1, matching the field keys at the end of the class. As a result, rows from every entity
 * can be read through the same five names. The class holds only constants and has no methods.
 */
package kd.tmc.am.common.property;

public class BusinessApplyProps {

    //单据标识
    public static final String ENTITY_AM_HOLDGOODSINFOS = "am_holdgoodsinfos";
    public static final String HEAD_OBJECTTYPE = "objecttype";
    public static final String ENTRY_ASSOCIATEDTYPE = "associatedtype";
    public static final String ENTRY_BILLINFO = "billinfo";
    public static final String SRCBILLNO = "srcbillno";
    public static final String ENTRYENTITY = "entryentity";
    public static final String OBJECTDETAIL = "objectdetail";
    public static final String CURINDEX = "curIndex";
    public static final String TYPE = "type";
    public static final String BILLNOLIST = "billNoList";
    public static final String SELECTEDBILL = "selectedBill";
    public static final String AM_BILLSELECT = "am_billselect";
    public static final String ORG = "org";
    public static final String ORGID = "orgId";
    public static final String BILLLISTAP = "billlistap";
    public static final String TXTTYPE = "txttype";
    public static final String BTNOK = "btnok";
    public static final String BILLSTATUS = "billstatus";

    //类型编码
    public static final String OPENORG = "openorg";
    public static final String ACCTSTATUS = "acctstatus";
    public static final String ENABLE = "enable";
    public static final String CREATOR = "creator";
    public static final String APPLYORG = "applyorg";
    /**
     * The letter codes A to K and the digits '0' and '1' are single-character values. Only the
     * value reaches callers, so editing one changes the code that is matched, while renaming it
     * does not.
     */
    public static final String CONST_A = "A";
    public static final String CONST_B = "B";
    public static final String CONST_C = "C";
    public static final String CONST_D = "D";
    public static final String CONST_E = "E";
    public static final String CONST_F = "F";
    public static final String CONST_G = "G";
    public static final String CONST_H = "H";
    public static final String CONST_I = "I";
    public static final String CONST_J = "J";
    public static final String CONST_K = "K";
    public static final String CONST_ZERO = "0";
    public static final String CONST_1 = "1";
    public static final String NORMAL = "normal";

    //实体标识
    public static final String GM_RECEIVELETTER = "gm_receiveletter";//收函
    public static final String GM_GUARANTEECONTRACT = "gm_guaranteecontract";//担保合同
    public static final String CFM_LOANCONTRACTBILL = "cfm_loancontractbill";//贷款合同
    public static final String CIM_FINSUBSCRIBE = "cim_finsubscribe";//申购赎回交易登记
    public static final String CIM_NOTICEDEPOSIT = "cim_noticedeposit";//通知存款交易登记
    public static final String CIM_DEPOSIT = "cim_deposit";//定期存款交易登记
    public static final String CDM_CHEQUE_BOOK = "cdm_cheque_book";//支票簿
    public static final String AM_ACCOUNTBANK = "am_accountbank";//银行账户
    public static final String BD_FINORGINFO = "bd_finorginfo";//金融机构
    public static final String LC_RECEIPT = "lc_receipt";//信用证

    //查询字段
    public static final String LCRECEIPT_SELECTFIELD = "id,billno billno,credittype.name propname,creditno propnum,'' propnum1";
    /**
     * In the receive-letter string, billno stays billno, guaranteevariety.name is read as
     * propname, contractno as propnum, and propnum1 is the empty literal ''. The other strings
     * follow the same five-column order.
     */
    public static final String GMRECEIVELETTER_SELECTFIELD = "id,billno billno,guaranteevariety.name propname,contractno propnum,'' propnum1";
    public static final String GMGUARANTEECONTRACT_SELECTFIELD = "id,billno billno,guarantee.name propname,guaranteeno propnum,'' propnum1";
    public static final String CFMLOANCONTRACTIC_SELECTFIELD = "id,billno billno,contractname propname,contractno propnum,'' propnum1";
    public static final String FINSUBSCRIBE_SELECTFIELD = "id,billno billno,investvarieties.name propname,finaccount propnum,'' propnum1";
    public static final String NOTICEDEPOSIT_SELECTFIELD = "id,billno billno,investvarieties.name propname,finaccount propnum,'' propnum1";
    public static final String CIMDEPOSIT_SELECTFIELD = "id,billno billno,investvarieties.name propname,finaccount propnum,'' propnum1";
    public static final String CHEQUEBOOK_SELECTFIELD = "id,billno billno,accountbank.name propname,billno propnum,'' propnum1";
    /**
     * Bank-account rows read bankaccountnumber as both billno and propnum.
     */
    public static final String BANKACC_SELECTFIELD = "id,bankaccountnumber billno,acctname propname,bankaccountnumber propnum,'' propnum1";
    /**
     * This is the only string here that fills propnum1 from a column, swift_code, rather than from
     * the empty literal.
     */
    public static final String FINORG_SELECTFIELD = "id,number billno,name propname,union_number propnum,swift_code propnum1";

    //字段
    public static final String ID = "id";
    public static final String BILLTYPE = "billtype";
    public static final String BILLNO = "billno";
    /**
     * PROPNAME, PROPNUM and PROPNUM1 must match the aliases in the select strings above. If an
     * alias is renamed there without changing these values, that column can no longer be read by
     * key.
     */
    public static final String PROPNAME = "propname";
    public static final String PROPNUM = "propnum";
    public static final String PROPNUM1 = "propnum1";

}
