/*
 * Holds string keys shared by hold-goods forms, bills and validators: bill and entity identifiers,
 * field names, status and business-type values, and resource ids for error messages. The private
 * constructor keeps the class from being instantiated, so every member is read through the class
 * name. Several constants carry the same value under different names, so a change to one key may
 * need its twin changed as well.
 */
package kd.tmc.am.common.property;

/**
 * 持有物显示属性
 * 
 *
 */
public class HoldGoodsConstant
{
	/**
	 * Private and empty so that no instance can be created; the class serves only as a holder of
	 * constants.
	 */
	private HoldGoodsConstant()
	{

	}

	public static final String OBJECT_NO = "objectno";
	
	public static final String BILL_HOLDGOODSUSE = "am_holdgoods_use";
	
	public static final String BILL_HOLDGOODSUPDATE = "am_holdgoods_update";
	
	public static final String ENTITY_OBJECT_DETAIL = "objectdetail";
	
	public static final String OBJECT_TYPE = "objecttype";
	
	public static final String OBJECT_NAME = "objectname";
	
	public static final String START_DATE = "startdate";

	public static final String END_DATE = "enddate";
	
	/**
	 * Holds the same text as MODULE_NAME, but the two are separate constants, so editing one
	 * leaves the other unchanged.
	 */
	public static final String ERROR_SYSTEM_TYPE = "tmc-am-formplugin";
	
	/**
	 * A String.format template rather than a finished key: formatting it with "0" yields
	 * GoodsDetailSaveOrSubmitOpValidator_0, so each validator message gets its own numbered
	 * resource id.
	 */
	public static final String ERROR_RESOURCE_ID = "GoodsDetailSaveOrSubmitOpValidator_%s";
	
	public static final String FEE_DETAIL_CURRENT = "feecurrency";
	
	public static final String FEE_DETAIL_AMOUNT = "amount";
	
	public static final String FEE_DETAIL_NAME = "name";
	
	public static final String IO18_CONFIG_RESOURCE_ID = "GoodsValidatorErrorMessage";
	
	public static final String MODULE_NAME = "tmc-am-formplugin";
	
	public static final String POST_ENTRY_ENTITY = "entryentitypost";
	
	public static final String ASSOCIATED_TYPE = "associatedtype";
	
	public static final String BILL_INFO = "billinfo";
	
	public static final String POST_ASSOCIATED_TYPE = "postassociatedtype";
	
	public static final String POST_BILL_INFO = "postbillinfo";
	
	public static final String SELECTED_BILL_POST = "selectedBillPost";
	
	public static final String AM_BILL_SELECT = "am_billselect";
	
	public static final String CONCURRENT_INDEX = "curIndex";
	
	/**
	 * Same value as FUNDING_ORG further down; ORGANIZATION_ID on the next line is a different key,
	 * orgId.
	 */
	public static final String ORGANIZATION = "org";
	
	public static final String ORGANIZATION_ID = "orgId";
	
	public static final String BILL_NO_LIST = "billNoList";
	
	public static final String TYPE = "type";
	
	
	public static final String INVENTORYGOOD = "inventorygood";//持有物
	public static final String ENTRYENTITY = "entryentity";//分录
	public static final String SUBENTRYENTITY = "subentryentity";//跟踪状态
	public static final String BUSINESSTYPE = "businesstype";//跟踪状态业务类型
	
	public static final String NUMBER = "number";
	public static final String ENABLE = "enable";
	public static final String STATUS = "status";

	public static final String GOODSTATUS = "goodstatus";//持有物状态
	
    public static final String ADOPTIONSTATUS = "adoptionstatus";//引入状态
	

	
	public static final String CONST_C = "C";

	public static final String CONST_A = "A";
	
	public static final String CONST_ZERO = "0";
	
	/**
	 * These business-type values match the TYPE_ constants in InventoryGoodsManagerProps, which
	 * also defines change, a value with no twin here.
	 */
	public static final String ADOPTION = "adoption";//引入
	public static final String RETURN = "return";//返还
	public static final String TRANSFER = "transfer";//转让
	public static final String LOGOUT = "logout";//注销
	public static final String INVALID = "invalid";//失效
	public static final String LOSS = "loss";//报损
	
	public static final String AUTHORITY = "authority" ;//权限
	public static final String PERMISSION = "permission";//授权
	public static final String KEEPER = "keeper";//保管人

	//分录
	public static final String FUNDING_ORG= "org";//资金组织
	/**
	 * Reuses the value of ENTRYENTITY above, so both constants point at the same entry key.
	 */
	public static final String SUB_ENTRY_ENTITY= "entryentity";//引入量分录
	//引入量分录
	public static final String INVENTORY_NUMBER= "number";
	public static final String INVENTORY_GOODS_NAME= "goodsname";
	public static final String INVENTORY_GOODS_MANAGER= "am_inventorygoodmanager";//持有物管家
	public static final String ASSOCIATED_BILL_NO= "billinfo";//关联单据
	/**
	 * Equal to CONST_C, so comparisons against either constant match the same stored value.
	 */
	public static final String DEFAULT_STATUS= "C";//默认状态
	public static final String DEFAULT_ENABLE= "1";//默认启用
	public static final String EXPLAIN="explain";//说明
	public static final String ATTACHMENT="attachment";//附件

	//持有物状态
	public static final String GOODS_STATUS= "goodstatus";//持有物状态
	/**
	 * Same text as CONST_A; GOODS_STATUS just above likewise repeats the value of GOODSTATUS.
	 */
	public static final String GOODS_STATUS_VALUABLE= "A";//可用值为A

	public static final String BILL_NO="billno";	//单据编号
	
	//按钮项
	public static final String BUTTON_COPY="tblcopy";
	
	public static final String BILL_LIST_TAP="billlistap";
	public static final String TABLE_HOLD_GOODS_INFO="am_holdgoodsinfos";

	public static final String SOURCE = "source";
}
