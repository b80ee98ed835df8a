/*
 * Names keys for a goods update page that shows values before and after a change. PRE and POST
 * mark the two sides, and the post side has its own entry, associated-type, bill-info and
 * goods-type keys. The private constructor keeps the class from being instantiated.
 */
package kd.tmc.am.common.property;

/***
 * @description   物品信息更新常量
 */
public class GoodsUpdateConstant {

    private GoodsUpdateConstant() {
    }

    public static final String PRE = "pre";
    public static final String POST = "post";
    public static final String COMPANY = "company";
    /**
     * ORGANIZATION's value is the short 'org', not the constant's name.
     */
    public static final String ORGANIZATION = "org";
    public static final String NUMBER = "number";
    public static final String GOODS_NO = "goodsno";
    public static final String GOODS_NAME = "goodsname";
    public static final String START_DATE = "startdate";
    public static final String END_DATE = "enddate";
    public static final String DESCRIPTION = "description";
    public static final String DESCRIBE = "describe";
    public static final String PERMISSION = "permission";
    public static final String AUTHORITY = "authority";
    public static final String KEEPER = "keeper";
    /**
     * The value is 'goodstatus' with one s, so match it as written rather than from the constant
     * name.
     */
    public static final String GOODS_STATUS = "goodstatus";
    public static final String ATTACHMENT = "attachment";
    public static final String GOODS_TYPE = "goodstype";
    public static final String OBJECT_TYPE = "objecttype";
    public static final String ENTRY_ENTITY = "entryentity";
    public static final String POST_ENTRY_ENTITY = "entryentitypost";
    public static final String ASSOCIATED_TYPE = "associatedtype";
    public static final String BILL_INFO = "billinfo";
    public static final String POST_ASSOCIATED_TYPE = "postassociatedtype";
    public static final String POST_BILL_INFO = "postbillinfo";
    public static final String POST_GOODS_TYPE = "postgoodstype";

}
