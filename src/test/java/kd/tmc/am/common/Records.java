package kd.tmc.am.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Test records, put through the platform's own API: newDynamicObject, set, save.
 */
public final class Records {

    private Records() {
    }

    /** A new record of the entity with the given name/value pairs, saved. */
    public static DynamicObject save(String entityName, Object... namesAndValues) {
        // The record handed to save is the one returned, so callers read the id the save gave it
        // from this same object.
        DynamicObject record = make(entityName, namesAndValues);
        SaveServiceHelper.save(new DynamicObject[]{record});
        return record;
    }

    /** A new record (or entry) with the given name/value pairs, not saved. */
    public static DynamicObject make(String entityName, Object... namesAndValues) {
        DynamicObject record = BusinessDataServiceHelper.newDynamicObject(entityName);
        // Names sit at even indexes and values at the odd index after them. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name, and a non-String name throws
        // ClassCastException. No pairs gives a new record with nothing set.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            record.set((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return record;
    }

    /** Entries of a multi-select base data field, one per record given. */
    public static DynamicObjectCollection multi(DynamicObject... records) {
        // The collection has no owner type and no parent. Entries are only added to it.
        DynamicObjectCollection entries = new DynamicObjectCollection(null, null);
        for (DynamicObject record : records) {
            // Each entry is an "fbasedata" row whose "fbasedataid" points at the given record.
            // Multi-select base data fields take that shape.
            entries.add(make("fbasedata", "fbasedataid", record));
        }
        return entries;
    }

    /** Entries, as they are given. */
    public static DynamicObjectCollection entries(DynamicObject... entries) {
        DynamicObjectCollection collection = new DynamicObjectCollection(null, null);
        for (DynamicObject entry : entries) {
            collection.add(entry);
        }
        return collection;
    }

    /** The twelve month periods of a year, of that period type, saved; [0] is January. */
    public static DynamicObject[] monthPeriods(DynamicObject periodType, int year) {
        DynamicObject[] periods = new DynamicObject[12];
        for (int month = 1; month <= 12; month++) {
            // The end date is the first of the month plus one month, minus one day. For example,
            // 2026-02-01 becomes 2026-03-01 and then 2026-02-28.
            Calendar end = Calendar.getInstance();
            end.setTime(date(String.format("%d-%02d-01", year, month)));
            end.add(Calendar.MONTH, 1);
            end.add(Calendar.DAY_OF_MONTH, -1);
            // The number is the year followed by a two-digit month, so March 2026 is "202603".
            periods[month - 1] = save("bd_period", "number", String.format("%d%02d", year, month),
                    "periodyear", year, "periodnumber", month, "isadjustperiod", false, "periodtype", periodType,
                    "begindate", date(String.format("%d-%02d-01", year, month)), "enddate", end.getTime());
        }
        return periods;
    }

    /** The ids of the records that load with these filters. */
    public static Set<Object> ids(String entityName, QFilter... filters) {
        // Only "id" is loaded. Because the result is a set, load order is lost.
        return Arrays.stream(BusinessDataServiceHelper.load(entityName, "id", filters)).map(DynamicObject::getPkValue)
                .collect(Collectors.toSet());
    }

    /**
     * Duplicates collapse. Values must have the same type as the ids they are compared with, for
     * example Long ids from getLong or the values of getPkValue.
     */
    public static Set<Object> set(Object... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    /**
     * The format is "yyyy-MM-dd" and the time is midnight in the default time zone.
     * SimpleDateFormat is lenient by default, so "2026-13-01" rolls into January 2027.
     */
    public static Date date(String yyyyMMdd) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(yyyyMMdd);
        } catch (ParseException e) {
            // Unparseable text comes out unchecked, so test bodies need no throws clause.
            throw new IllegalArgumentException(e);
        }
    }
}
