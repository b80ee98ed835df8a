/*
 * Holds the string keys used by the internal strategy setting page, covering header fields, the
 * data filter fields, the save operation and the model fields, so callers share one spelling of
 * each key.
 */
package kd.tmc.ifm.model;

public class InnerStrategySetProp {
	
	/**
	 * 规则页签ID
	 */
	public static final String RULEID_INNERSTRATEGY = "innerstrategy";
	
	public static final String HEAD_BIZBILL = "bizbill";
	
	public static final String HEAD_NUMBER = "number";
	
	public static final String HEAD_INNERACCTPROPNAME = "inneracctpropname";
	
	public static final String HEAD_CHECKCURRENCYNAME = "checkcurrencyname";
	
	public static final String HEAD_CHECKCURRENCYPROPE = "checkcurrencyprop";
	
	public static final String HEAD_INNERACCTPROPVAL = "inneracctpropval";
	
	public static final String HEAD_CHECKFIELDNAME = "checkfieldname";
	
	public static final String HEAD_CHECKFIELDVAL = "checkfieldval";
	
	public static final String HEAD_CHECKOP = "checkop";
	
	public static final String HEAD_CHECKOPNAME = "checkopname";
	
	public static final String DATAFILTERDESC = "datafilterdesc";
	
	public static final String DATAFILTER = "datafilter";
	
	/**
	 * Its value is the datafilter key with a _TAG suffix.
	 */
	public static final String DATAFILTER_TAG = "datafilter_TAG";

	public static final String OP_SAVE = "save";

	public static final String BALANCEMODEL = "balancemodel";

	public static final String MODELTYPE = "modeltype";

	public static final String COUNTMODEL = "countmodel";

}
