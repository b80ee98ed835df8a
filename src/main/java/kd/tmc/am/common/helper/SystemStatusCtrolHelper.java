/*
 * Reads and updates each organization's cashier initialization record (entity "cas_cashmgtinit"),
 * which holds an init-finished flag, current period, period type, start period, standard currency
 * and exchange-rate table. Single-org reads go through getSystemStatusCtrol(long), a cached single
 * load filtered by org, while batch reads filter with "in" over a set of org ids. getStartPeriod,
 * getStandardCurrency and getExrateTable throw KDBizException when the record or the field is
 * missing, and isFinishInitSetting turns that exception into false. moveToNextPeriod and
 * moveToPrevPeriod load the record without the cache, replace currentperiod with the neighbour
 * from PeriodHelper and save it at once.
 */
package kd.tmc.am.common.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class SystemStatusCtrolHelper {

	private static final Log logger = LogFactory.getLog(SystemStatusCtrolHelper.class);
	
	/**
	 * 判断是否完成了初始化
	 */
	public static boolean isFinishInit(long orgId) {
		// An org with no record counts as not initialized; otherwise the stored flag decides.
		DynamicObject systemStatusCtrol = getSystemStatusCtrol(orgId);
		if (systemStatusCtrol == null) {
			return false;
		}
		return systemStatusCtrol.getBoolean("isfinishinit");
	}
	
	/**
	 * 判断是否完成了初始化设置
	 */
	public static boolean isFinishInitSetting(long orgId) {
		// Setting counts as done only when a standard currency resolves; getStandardCurrency
		// throws instead of returning null when it is missing, so the catch is the usual path to
		// false.
		try {
			DynamicObject standardCurrency = SystemStatusCtrolHelper.getStandardCurrency(orgId);
			if (standardCurrency == null) {
				return false;
			}
		} catch (KDBizException e) {
			return false;
		}
		return true;
	}
	/**
	 * Returns the org primary keys of the records found, so the result is the subset of orgIdList
	 * that has an init record, in the cache map's iteration order; an org with no record is simply
	 * absent.
	 */
	public static List<Object> getBatchSystemStatusControl(Set<Long> orgIdList) {
		QFilter filter = new QFilter("org", "in", orgIdList);
		Map<Object, DynamicObject> result = BusinessDataServiceHelper.loadFromCache("cas_cashmgtinit",
                new QFilter[] { filter });
        List<Object> isInitOrgList = new ArrayList<>(result.size());
        for (Map.Entry<Object, DynamicObject> entry : result.entrySet()) {
            DynamicObject casInit = entry.getValue();
            // Each loaded record needs a non-null org reference, since getPkValue is called on it
            // directly.
            isInitOrgList.add(casInit.getDynamicObject("org").getPkValue());
        }
        return isInitOrgList;
	}
	
	/**
	 * 获取当前期间
	 */
	public static DynamicObject getCurrentPeriod(long orgId) {
		DynamicObject systemStatusCtrol = getSystemStatusCtrol(orgId);
		if (systemStatusCtrol == null) {
			return null;
		}
		return systemStatusCtrol.getDynamicObject("currentperiod");
	}
	
	/**
	 * 批量获取当前期间
	 */
	public static Map<Long,DynamicObject> getCurrentPeriod(Set<Long> orgIdS){
		QFilter[] filters=new QFilter[] {new QFilter("org","in",orgIdS)};
		// Ids are queried first and then the full records are loaded by primary key with the
		// entity type, so every returned object carries all fields, including currentperiod.
		DynamicObjectCollection idS = QueryServiceHelper.query("cas_cashmgtinit", "id", filters);
		List<Object> pkList = idS.stream().map(item -> item.get("id")).collect(Collectors.toList());
		DynamicObject[] systemStatusCtrArr = BusinessDataServiceHelper.load(pkList.toArray(), MetadataServiceHelper.getDataEntityType("cas_cashmgtinit"));
		// Keyed by org id; the values are whole init records, not periods, so callers read
		// currentperiod from each value. If two records share an org, the first in array order is
		// kept: orgs 1, 1, 2 give a map of size 2.
		return Arrays.stream(systemStatusCtrArr).collect(Collectors.toMap(item -> item.getLong("org.id"), Function.identity(),(k1,k2)->k1));
	}
	
	/**
	 * 获取期间类型
	 */
	public static DynamicObject getPeriodType(long orgId) {
		DynamicObject systemStatusCtrol = getSystemStatusCtrol(orgId);
		// Null when the org has no record, with no exception, unlike getStartPeriod.
		return systemStatusCtrol == null ? null : systemStatusCtrol.getDynamicObject("periodtype");
				
	}

	/**
	 * 获取启用期间（现金日记账初始启用期间）
	 */
	public static DynamicObject getStartPeriod(long orgId) {
        DynamicObject systemStatusCtrol = getSystemStatusCtrol(orgId);
        // A missing record and a record without a start period are reported the same way, by
        // throwing instead of returning null.
        if (systemStatusCtrol == null || systemStatusCtrol.getDynamicObject("startperiod") == null) {
        	logger.info("未进行出纳初始化设置！" + orgId);
        	throw new KDBizException(ResManager.loadKDString("未进行出纳初始化设置！","SystemStatusCtrolHelper_0","fi-cas-common", new Object[0]));
        }
        return systemStatusCtrol.getDynamicObject("startperiod");
	}
	
	public static DynamicObject getStandardCurrency(long orgId) {
		DynamicObject systemStatusCtrol = getSystemStatusCtrol(orgId);
		if (systemStatusCtrol == null || systemStatusCtrol.getDynamicObject("standardcurrency") == null) {
			logger.info("未进行出纳初始化设置！" + orgId);
			throw new KDBizException(ResManager.loadKDString("未进行出纳初始化设置！","SystemStatusCtrolHelper_0","fi-cas-common", new Object[0]));
    	}
    	return systemStatusCtrol.getDynamicObject("standardcurrency");
	}
	
	public static DynamicObject getExrateTable(long orgId) {
		DynamicObject systemStatusCtrol = getSystemStatusCtrol(orgId);
		if (systemStatusCtrol == null || systemStatusCtrol.getDynamicObject("exratetable") == null) {
			logger.info("未进行出纳初始化设置！" + orgId);
			throw new KDBizException(ResManager.loadKDString("未进行出纳初始化设置！","SystemStatusCtrolHelper_0","fi-cas-common", new Object[0]));
    	}
    	return systemStatusCtrol.getDynamicObject("exratetable");
	}

	/**
	 * Cached read; callers that modify and save the record use loadCashMgtInit instead.
	 */
	public static DynamicObject getSystemStatusCtrol(long orgId) {
		QFilter filter1 = new QFilter("org", "=", orgId);
		return BusinessDataServiceHelper.loadSingleFromCache("cas_cashmgtinit", new QFilter[] { filter1 });
	}

    /**
     * 获取出纳系统初始化信息
     */
    public static Map<String, DynamicObject> getSystemStatusCtrol(Set<Long> orgIds){
        QFilter filter = new QFilter("org", "in", orgIds);
        Collection<DynamicObject> values = BusinessDataServiceHelper.loadFromCache("cas_cashmgtinit", new QFilter[] { filter }).values();
        // Keys are org ids as Strings, unlike the Long keys of getCurrentPeriod(Set); when an org
        // has several records, only the first one seen is kept.
        Map<String, DynamicObject> orgMap = new HashMap<>(16);
        for(DynamicObject data : values){
            String orgId = data.getString("org.id");
            if(!orgMap.containsKey(orgId)){
                orgMap.put(orgId, data);
            }
        }
        return orgMap;
    }

    /**
     * Loads without the cache so the returned object can be changed and saved; when several
     * records match the org, the first queried id is used.
     */
    public static DynamicObject loadCashMgtInit(long orgId) {
    	QFilter[] filters = new QFilter[]{
				new QFilter("org","=",orgId)
		};

		DynamicObjectCollection cashMgitInitColl = QueryServiceHelper.query("cas_cashmgtinit", "id",filters);
		if(cashMgitInitColl.size() == 0){
			return null;
		}
        DynamicObject cashMgtInit = BusinessDataServiceHelper.loadSingle(cashMgitInitColl.get(0).getLong("id"), "cas_cashmgtinit");
        return cashMgtInit;
    }

    /**
     * Returns null and saves nothing when the org has no record, no current period or no following
     * period, so a null result means the period did not change.
     */
    public static DynamicObject moveToNextPeriod(long orgId) {
    	DynamicObject cashMgtInit = loadCashMgtInit(orgId);
        if(cashMgtInit == null){
            return null;
        }
        DynamicObject currentPeriod = cashMgtInit.getDynamicObject("currentperiod");
        if(currentPeriod == null){
            return null;
        }
        DynamicObject nextPeriod = PeriodHelper.getNextPeriod(currentPeriod.getLong("id"));
        if(nextPeriod == null){
            return null;
        }
        DynamicObjectHelper.setValue(cashMgtInit,"currentperiod",nextPeriod);
        // The change is persisted right away; on success the caller gets the new current period.
        SaveServiceHelper.save(new DynamicObject[]{cashMgtInit});
        return nextPeriod;
    }

    /**
     * Mirrors moveToNextPeriod, stepping back through PeriodHelper.getPrevPeriod, with the same
     * null-means-unchanged rule.
     */
    public static DynamicObject moveToPrevPeriod(long orgId){
    	DynamicObject cashMgtInit = loadCashMgtInit(orgId);
        if(cashMgtInit == null){
            return null;
        }
        DynamicObject currentPeriod = cashMgtInit.getDynamicObject("currentperiod");
        if(currentPeriod == null){
            return null;
        }
        DynamicObject prevPeriod = PeriodHelper.getPrevPeriod(currentPeriod.getLong("id"));
        if(prevPeriod == null){
            return null;
        }
        DynamicObjectHelper.setValue(cashMgtInit,"currentperiod",prevPeriod);
        SaveServiceHelper.save(new DynamicObject[]{cashMgtInit});
        return prevPeriod;
    }
}
