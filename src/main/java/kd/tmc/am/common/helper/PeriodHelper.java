/*
 * Looks up accounting periods (bd_period) for an organisation's period type and compares or steps
 * between them by year and period number. Most lookups first get the type through getPeriodTypeId,
 * then filter periods by date, year or number. getNextPeriod and getPrevPeriod step through a
 * fixed twelve-period year and reload the neighbour with getPeriodByYearAndNumber.
 * getOriginPeriods lists periods from the current period back to the start period recorded in the
 * system status record.
 */
package kd.tmc.am.common.helper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

public class PeriodHelper {
    /**
     * Field list used whenever a period is loaded through getPeriodById, getPeriodListOrder,
     * getLastPeriod or getOriginPeriods.
     */
    private static final String SELETOR = "id,number,name,periodyear,periodnumber,isadjustperiod,periodtype,begindate,enddate";

    private static final String SELETORFORBATCHFORBOOK = "id,isadjustperiod,begindate";

    private static final String SELETORFORBATCHFORCANCEL = "id,begindate";

    /**
     * 获取期间类型ID
     */
    public static long getPeriodTypeId(long orgId) {
        DynamicObject periodType = SystemStatusCtrolHelper.getPeriodType(orgId);

        return periodType == null ? 0L : periodType.getLong("id");
    }

    /**
     * isBook is unboxed, so it must be non-null. When true the adjust-period flag is loaded as
     * well as id and begin date.
     */
    public static Map<Object, DynamicObject> getPeriodsByIds(Set<Long> ids, Boolean isBook) {
        QFilter qFilter = new QFilter("id", "in", ids);

        if (isBook) {
            return BusinessDataServiceHelper.loadFromCache("bd_period", "id,isadjustperiod,begindate",
                    new QFilter[]{qFilter});
        }
        return BusinessDataServiceHelper.loadFromCache("bd_period", "id,begindate", new QFilter[]{qFilter});
    }

    /**
     * 获取正常期间列表
     */
    public static DynamicObjectCollection getPeriodList(long periodTypeId) {
        QFilter[] filters = {
                new QFilter("periodtype", QCP.equals, periodTypeId),
                new QFilter("isadjustperiod", QCP.equals, "0")};

        DynamicObjectType entityType = EntityMetadataCache.getDataEntityType("bd_period");

        Map<Object, DynamicObject> periodMap = BusinessDataServiceHelper.loadFromCache(entityType, filters);

        DynamicObjectCollection periodColl = new DynamicObjectCollection(entityType, null);

        for (DynamicObject period : periodMap.values()) {
            periodColl.add(period);
        }

        return periodColl;
    }

    /**
     * 获取正常期间列表
     */
    public static DynamicObject[] getPeriodListOrder(long periodTypeId) {
        QFilter[] filters = {
                new QFilter("periodtype", QCP.equals, periodTypeId),
                new QFilter("isadjustperiod", QCP.equals, "0")};

        DynamicObjectType entityType = EntityMetadataCache.getDataEntityType("bd_period");

        DynamicObject[] periods = BusinessDataServiceHelper.load(entityType.getName(), SELETOR, filters, "enddate desc");

        return periods;
    }

    /**
     * 获取指定日期的所属期间
     */
    public static DynamicObject getPeriodByDate(long orgId, Date date) {
        long periodTypeId = getPeriodTypeId(orgId);

        QFilter[] filters = {
                new QFilter("begindate", QCP.less_equals, date),
                new QFilter("enddate", QCP.large_equals, date),
                new QFilter("periodtype", QCP.equals, periodTypeId)
        };

        return BusinessDataServiceHelper.loadSingleFromCache("bd_period", filters);
    }

    public static DynamicObject getPeriodById(long id) {
        return BusinessDataServiceHelper.loadSingleFromCache(id, "bd_period", SELETOR);
    }

    /**
     * 根据年度和期间号获取期间
     */
    public static DynamicObject getPeriodByYearAndNumber(long periodtypeId, int periodyear, int periodnumber) {
        QFilter[] filters = {
                new QFilter("periodyear", QCP.equals, periodyear),
                new QFilter("periodnumber", QCP.equals, periodnumber),
                new QFilter("periodtype", QCP.equals, periodtypeId)};

        return BusinessDataServiceHelper.loadSingleFromCache("bd_period", filters);
    }

    /**
     * 获取下一期间
     */
    public static DynamicObject getNextPeriod(long id) {
        DynamicObject period = getPeriodById(id);

        int periodYear = period.getInt("periodyear");
        int periodNumber = period.getInt("periodnumber");

        if (periodNumber < 12) {
            periodNumber++;
        } else {
            periodYear++;
            periodNumber = 1;
        }


        DynamicObject nextPeriod = getPeriodByYearAndNumber(period.getDynamicObject("periodtype").getLong("id"),
                periodYear, periodNumber);

        return nextPeriod;
    }

    /**
     * 获取前一期间
     */
    public static DynamicObject getPrevPeriod(long id) {
        DynamicObject period = getPeriodById(id);

        int periodYear = period.getInt("periodyear");
        int periodNumber = period.getInt("periodnumber");

        if (periodNumber > 1) {
            periodNumber--;
        } else {
            periodYear--;
            periodNumber = 12;
        }

        DynamicObject prevPeriod = getPeriodByYearAndNumber(period.getDynamicObject("periodtype").getLong("id"),
                periodYear, periodNumber);

        return prevPeriod;
    }

    /**
     * period1 属于在 period2 之前
     */
    public static boolean before(DynamicObject period1, DynamicObject period2) {
        if (period1 == null || period2 == null) {
            return false;
        }
        return period1.getInt("periodyear") < period2.getInt("periodyear")
                || (period1.getInt("periodyear") == period2.getInt("periodyear")) && (period1.getInt("periodnumber") < period2.getInt("periodnumber"));
    }

    /**
     * period1 属于在 period2 之后
     */
    public static boolean after(DynamicObject period1, DynamicObject period2) {
        if (period1 == null || period2 == null) {
            return false;
        }
        return period1.getInt("periodyear") > period2.getInt("periodyear")
                || (period1.getInt("periodyear") == period2.getInt("periodyear")) && (period1.getInt("periodnumber") > period2.getInt("periodnumber"));
    }

    /**
     * period1 与 period2 为同一期间
     */
    public static boolean equal(DynamicObject period1, DynamicObject period2) {
        if (period1 == null || period2 == null) {
            return false;
        }
        return period1.getInt("periodyear") == period2.getInt("periodyear")
                && (period1.getInt("periodnumber") == period2.getInt("periodnumber"));
    }

    /**
     * 获取组织最近的期间信息
     */
    public static DynamicObject getLastPeriod(long orgid) {
        // Sorts by begin date descending and loads one row, so the newest period of the
        // organisation's type is returned, or null when there is none.
        QFilter[] filters = {new QFilter("periodtype", "=", getPeriodTypeId(orgid))};

        DynamicObject[] periodArr = BusinessDataServiceHelper.load("bd_period", SELETOR, filters, "begindate desc", 1);

        return ((periodArr != null) && (periodArr.length > 0)) ? periodArr[0] : null;
    }

    /**
     * 从当前启用期间向前追溯
     */
    public static List<DynamicObject> getOriginPeriods(long orgId) {
        List<DynamicObject> nearstPeriods = new ArrayList<>(10);

        DynamicObject casInitInfo = getCasInitInfo(orgId);
        DynamicObject startPeriod = casInitInfo == null ? null : casInitInfo.getDynamicObject("startperiod");
        DynamicObject currentPeriod = SystemStatusCtrolHelper.getCurrentPeriod(orgId);
        if (null == startPeriod || null == currentPeriod) {
            //未启用，返回空列表
            return nearstPeriods;
        }
        nearstPeriods.add(currentPeriod);

        QFilter[] filters = new QFilter[]{
                new QFilter("periodtype", "=", getPeriodTypeId(orgId)),
                new QFilter("begindate", QCP.less_than, currentPeriod.getDate("begindate")),
                new QFilter("begindate", ">=", startPeriod.getDate("begindate"))
        };

        DynamicObject[] periods = BusinessDataServiceHelper.load("bd_period", SELETOR, filters, "begindate desc");
        for (DynamicObject period : periods) {
            nearstPeriods.add(period);
        }

        return nearstPeriods;
    }

    /**
     * 获取系统状态控制表单信息
     */
    public static DynamicObject getCasInitInfo(long orgId) {

        return SystemStatusCtrolHelper.getSystemStatusCtrol(orgId);
    }

    /**
     * When endDate falls after cPeriod's end the current period is kept; otherwise the period
     * containing endDate is looked up for the organisation. A null cPeriod gives null.
     */
    public static DynamicObject getBeginPeriod(Long orgId, DynamicObject cPeriod, Date endDate) {
        if (cPeriod == null) {
            return null;
        } else {
            Date cPeriodEndDate = cPeriod.getDate("enddate");
            if (endDate.after(cPeriodEndDate)) {
                return cPeriod;
            } else
                return PeriodHelper.getPeriodByDate(orgId, endDate);

        }
    }

    /**
     * Unlike getPeriodByDate this excludes adjusting periods and reads only id. It gives 0L when
     * no period contains the date.
     */
    public static Long getPeriodId(long orgId, Date date) {
        long periodTypeId = getPeriodTypeId(orgId);
        final QFilter[] periodFilters = new QFilter[]{
                new QFilter("begindate", "<=", date),
                new QFilter("enddate", ">=", date),
                new QFilter("periodtype", "=", periodTypeId),
                new QFilter("isadjustperiod", "=", "0")
        };
        final DynamicObject period = QueryServiceHelper.queryOne("bd_period", "id", periodFilters);
        return EmptyUtil.isNoEmpty(period) ? period.getLong("id") : 0L;
    }
}
