/*
 * Collects the field keys, bill identifiers, status values and business-type values used for
 * hold-goods manager data, as plain string constants. Some values, such as am_holdgoods_use,
 * am_holdgoods_update and goodstatus, repeat those in HoldGoodsConstant, so the two classes must
 * be kept in step by hand.
 */
package kd.tmc.am.common.property;

/**
 * 持有物管家值持久化类
 * 
 */
public class InventoryGoodsManagerProps {

    public static final String GOODSTATUS = "goodstatus";// 持有物状态
    
    public static final String ADOPTIONSTATUS = "adoptionstatus";//引入状态

    public static final String ENTRYENTITY = "entryentity";// 分录

    public static final String ENTRY_USEENTRYENTITY = "useentryentity";// 使用分录

    public static final String BILL_HOLDGOODSUSE = "am_holdgoods_use";// 持有物使用单

    public static final String USEBILL = "usebill";// 使用单据

    public static final String ENTRY_UPDATEENTRYENTITY = "updateentryentity";// 变更分录

    public static final String BILL_HOLDGOODSUPDATE = "am_holdgoods_update";// 持有物变更单

    public static final String ALTERBILLNO = "alterbillno";// 变更单据编号

    public static final String INVENTORYGOOD = "inventorygood";// 分录持有物
  
    public static final String ID = "id";// id

    public static final String STATUS = "status";// 单据状态

    public static final String VAUE_C = "C";// c值
    
    public static final String CONST_A = "A";// A值

    public static final String BUSINESSTYPE = "businesstype";// 业务类型

    /**
     * A dotted path built from the values of ENTRYENTITY, INVENTORYGOOD and ID, reaching the id
     * through the entry and its inventorygood field.
     */
    public static final String INVENTORYGOODID = "entryentity.inventorygood.id";//分录持有物的id

    public static final String BUSINESSDATE = "businessdate";//业务日期

    public static final String CREATETIME = "createtime";//创建时间

    /**
     * A comma-separated field list meant to be used as one string. It names auditdate, which has
     * no separate constant in this class, alongside the id, businessdate and createtime keys.
     */
    public static final String SELECTFIELDS = "id,businessdate,createtime,auditdate";//查询字段
    
    public static final String TYPE_ADOPTION = "adoption";// 引入
    
    public static final String TYPE_TRANSFER = "transfer";// 转让
    
    public static final String TYPE_RETURN = "return";// 返还
    
    public static final String TYPE_CHANGE = "change";// 变更
    
    public static final String TYPE_LOGOUT="logout";//注销
    
    public static final String TYPE_LOSS = "loss";// 报损
    
    public static final String TYPE_INVALID = "invalid";// 失效
}
