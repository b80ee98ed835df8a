// Stand-in for the Kingdee Cosmic platform: a filter, evaluated for real by OrmStore against each row.
package kd.bos.orm.query;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * property cp value, then the filters joined by and/or, applied left to right:
 * a.or(b).and(c) means (a or b) and c. and/or change the filter they are called on and return it.
 */
public class QFilter {

    private final String property;

    private final String cp;

    private final Object value;

    private final List<Object[]> joined = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        joined.add(new Object[]{Boolean.TRUE, filter});
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter or(QFilter filter) {
        joined.add(new Object[]{Boolean.FALSE, filter});
        return this;
    }

    public QFilter or(String property, String cp, Object value) {
        return or(new QFilter(property, cp, value));
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    /** Every property path this filter and those joined to it read. */
    void collectProperties(Set<String> properties) {
        properties.add(property);
        for (Object[] join : joined) {
            ((QFilter) join[1]).collectProperties(properties);
        }
    }

    /** Tests one row; the resolver gives the row's value of a property path. */
    boolean test(Function<String, Object> resolver) {
        boolean result = compare(resolver.apply(property));
        for (Object[] join : joined) {
            boolean next = ((QFilter) join[1]).test(resolver);
            result = (Boolean) join[0] ? result && next : result || next;
        }
        return result;
    }

    private boolean compare(Object actual) {
        String op = cp.trim().toLowerCase();
        if (QCP.in.equals(op)) {
            return valuesOf(value).stream().anyMatch(v -> sameValue(actual, v));
        }
        Integer order = order(actual, value);
        switch (op) {
            case QCP.equals:
                return order != null && order == 0;
            case QCP.not_equals:
                return order == null || order != 0;
            case QCP.less_equals:
                return order != null && order <= 0;
            case QCP.large_equals:
                return order != null && order >= 0;
            case QCP.less_than:
                return order != null && order < 0;
            default:
                throw new IllegalArgumentException("unknown compare operator " + cp);
        }
    }

    private static Collection<?> valuesOf(Object value) {
        if (value instanceof Collection) {
            return (Collection<?>) value;
        }
        if (value != null && value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
            return list;
        }
        return Collections.singletonList(value);
    }

    private static boolean sameValue(Object a, Object b) {
        Integer order = order(a, b);
        return order != null && order == 0;
    }

    /**
     * Compares as SQL would: a reference by its id, true/false as "1"/"0", a char as its string,
     * numbers by value, dates by time. Null compares with nothing.
     */
    static Integer order(Object a, Object b) {
        Object x = sqlValue(a);
        Object y = sqlValue(b);
        if (x == null || y == null) {
            return null;
        }
        if (x instanceof BigDecimal && y instanceof String) {
            y = number((String) y);
        } else if (y instanceof BigDecimal && x instanceof String) {
            x = number((String) x);
        }
        if (x instanceof BigDecimal && y instanceof BigDecimal) {
            return ((BigDecimal) x).compareTo((BigDecimal) y);
        }
        return x.toString().compareTo(y.toString());
    }

    private static Object number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return text;
        }
    }

    private static Object sqlValue(Object v) {
        if (v instanceof DynamicObject) {
            v = ((DynamicObject) v).getPkValue();
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? "1" : "0";
        }
        if (v instanceof Character) {
            return v.toString();
        }
        if (v instanceof Date) {
            return BigDecimal.valueOf(((Date) v).getTime());
        }
        if (v instanceof Number) {
            return new BigDecimal(v.toString());
        }
        return v;
    }
}
