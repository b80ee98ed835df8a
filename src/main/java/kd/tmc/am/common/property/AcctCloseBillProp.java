/*
 * Adds close-account bill keys to those inherited from TmcBillDataProp: three pairs of image and
 * bill keys, plus create-org, use-org and status fields.
 */
package kd.tmc.am.common.property;

import kd.tmc.fbp.common.property.TmcBillDataProp;

/**
 * @description 销户申请单
 */
public class AcctCloseBillProp extends TmcBillDataProp {

    //收款资料
    public static final String RECBILLIMG = "recbillimg";

    /**
     * Each image key has a matching bill key that differs only by its suffix, as 'recbillimg' and
     * 'recbill'.
     */
    public static final String RECBILL = "recbill";

    //付款资料
    public static final String PAYBILLIMG = "paybillimg";

    public static final String PAYBILL = "paybill";

    //代理付款资料
    public static final String AGENTPAYIMG = "agentpayimg";

    public static final String AGENTPAYBILL = "agentpaybill";

    public static final String CREATEORG = "createorg";

    public static final String USEORG = "useorg";

    public static final String BILLSTATUS = "billstatus";
}
