// Stand-in for the Kingdee Cosmic platform: the one in-memory ORM store that every load, query and save uses.
package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;

/**
 * Records by entity and id. Save stores a copy (a new record, and each new entry, gets an id);
 * loads hand out copies whose references are read afresh from the store by id.
 * A query gives one row per entry of each collection that the select list or the filters name,
 * and tests the filters per row, as a SQL join would.
 */
public final class OrmStore {

    private static final Map<String, Map<Object, DynamicObject>> TABLES = new LinkedHashMap<>();

    private static final AtomicLong IDS = new AtomicLong(100000L);

    /** How many references deep a load reads records afresh. */
    private static final int DEPTH = 4;

    private OrmStore() {
    }

    public static long[] genIds(int count) {
        long[] ids = new long[count];
        for (int i = 0; i < count; i++) {
            ids[i] = IDS.incrementAndGet();
        }
        return ids;
    }

    public static synchronized void save(DynamicObject obj) {
        giveIds(obj);
        table(obj.getDataEntityType().getName()).put(key(obj.getPkValue()), copy(obj, DEPTH, false));
    }

    public static synchronized void delete(String entityName, Collection<?> ids) {
        Map<Object, DynamicObject> table = table(entityName);
        for (Object id : ids) {
            table.remove(key(id));
        }
    }

    /** A copy of the stored record, or null. */
    public static synchronized DynamicObject find(String entityName, Object id) {
        DynamicObject stored = id == null ? null : table(entityName).get(key(id));
        return stored == null ? null : copy(stored, DEPTH, true);
    }

    /** All stored records, entity by entity, as they are (read only). */
    public static synchronized Map<String, Collection<DynamicObject>> snapshot() {
        Map<String, Collection<DynamicObject>> all = new LinkedHashMap<>();
        TABLES.forEach((name, table) -> all.put(name, new ArrayList<>(table.values())));
        return all;
    }

    /** Each record with at least one row that passes the filters, in the given order. */
    public static synchronized List<DynamicObject> load(String entityName, QFilter[] filters, String orderBy, int top) {
        List<DynamicObject> records = new ArrayList<>();
        Set<String> paths = paths(null, filters);
        for (DynamicObject stored : table(entityName).values()) {
            DynamicObject record = copy(stored, DEPTH, true);
            if (rows(record, paths).stream().anyMatch(row -> passes(record, row, filters))) {
                records.add(record);
            }
        }
        sort(records, orderBy, DynamicObject::get);
        return top >= 0 && records.size() > top ? new ArrayList<>(records.subList(0, top)) : records;
    }

    /** Flat rows keyed by the select names as written; a reference gives its id. */
    public static synchronized DynamicObjectCollection query(String entityName, String selectFields,
                                                             QFilter[] filters, String orderBy, int top) {
        List<String> selects = new ArrayList<>();
        for (String field : selectFields.split(",")) {
            if (!field.trim().isEmpty()) {
                selects.add(field.trim());
            }
        }
        List<Object[]> matches = new ArrayList<>();
        Set<String> paths = paths(selects, filters);
        for (DynamicObject stored : table(entityName).values()) {
            DynamicObject record = copy(stored, DEPTH, true);
            for (Map<String, DynamicObject> row : rows(record, paths)) {
                if (passes(record, row, filters)) {
                    matches.add(new Object[]{record, row});
                }
            }
        }
        sort(matches, orderBy, (match, path) -> resolve((DynamicObject) match[0], row(match), path));
        DynamicObjectCollection rows = new DynamicObjectCollection(null, null);
        for (Object[] match : top >= 0 && matches.size() > top ? matches.subList(0, top) : matches) {
            DynamicObject flat = new DynamicObject(EntityMetadataCache.getDataEntityType(entityName));
            for (String select : selects) {
                Object value = resolve((DynamicObject) match[0], row(match), select);
                flat.getValues().put(select, value instanceof DynamicObject ? ((DynamicObject) value).getPkValue() : value);
            }
            rows.add(flat);
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, DynamicObject> row(Object[] match) {
        return (Map<String, DynamicObject>) match[1];
    }

    private static Map<Object, DynamicObject> table(String entityName) {
        return TABLES.computeIfAbsent(entityName, k -> new LinkedHashMap<>());
    }

    private static Object key(Object id) {
        if (id instanceof Number) {
            return ((Number) id).longValue();
        }
        if (id instanceof String && ((String) id).matches("-?\\d+")) {
            return Long.parseLong((String) id);
        }
        return id;
    }

    private static void giveIds(DynamicObject obj) {
        Object pk = obj.getPkValue();
        if (pk == null || (pk instanceof Number && ((Number) pk).longValue() == 0L)) {
            obj.set("id", genIds(1)[0]);
        }
        for (Object value : obj.getValues().values()) {
            if (value instanceof DynamicObjectCollection) {
                ((DynamicObjectCollection) value).forEach(OrmStore::giveIds);
            }
        }
    }

    /**
     * A copy of a record with its entries. With fresh, each reference is read again from the store
     * by its id (when stored), down to the given depth.
     */
    private static DynamicObject copy(DynamicObject obj, int depth, boolean fresh) {
        DynamicObject copy = new DynamicObject(obj.getDataEntityType());
        for (Map.Entry<String, Object> e : obj.getValues().entrySet()) {
            Object value = e.getValue();
            if (value instanceof DynamicObject && depth > 0) {
                DynamicObject ref = (DynamicObject) value;
                DynamicObject stored = fresh && ref.getPkValue() != null
                        ? table(ref.getDataEntityType().getName()).get(key(ref.getPkValue())) : null;
                value = copy(stored != null ? stored : ref, depth - 1, fresh);
            } else if (value instanceof DynamicObjectCollection) {
                DynamicObjectCollection entries = new DynamicObjectCollection(null, copy);
                for (DynamicObject entry : (DynamicObjectCollection) value) {
                    entries.add(copy(entry, depth, fresh));
                }
                value = entries;
            }
            copy.getValues().put(e.getKey(), value);
        }
        return copy;
    }

    private static Set<String> paths(List<String> selects, QFilter[] filters) {
        Set<String> paths = new LinkedHashSet<>();
        if (selects != null) {
            paths.addAll(selects);
        }
        if (filters != null) {
            Arrays.stream(filters).filter(Objects::nonNull).forEach(f -> f.collectProperties(paths));
        }
        return paths;
    }

    /**
     * The rows of a record: one per combination of entries of the collections that the paths
     * start with (an empty collection still gives one row, as an outer join would).
     */
    private static List<Map<String, DynamicObject>> rows(DynamicObject record, Set<String> paths) {
        List<Map<String, DynamicObject>> rows = new ArrayList<>();
        rows.add(new HashMap<>());
        Set<String> collections = new LinkedHashSet<>();
        for (String path : paths) {
            String head = path.split("\\.")[0];
            if (record.getValues().get(head) instanceof DynamicObjectCollection) {
                collections.add(head);
            }
        }
        for (String name : collections) {
            List<DynamicObject> entries = (DynamicObjectCollection) record.getValues().get(name);
            List<Map<String, DynamicObject>> joined = new ArrayList<>();
            for (Map<String, DynamicObject> row : rows) {
                for (DynamicObject entry : entries.isEmpty() ? Collections.<DynamicObject>singletonList(null) : entries) {
                    Map<String, DynamicObject> next = new HashMap<>(row);
                    next.put(name, entry);
                    joined.add(next);
                }
            }
            rows = joined;
        }
        return rows;
    }

    private static Object resolve(DynamicObject record, Map<String, DynamicObject> row, String path) {
        int dot = path.indexOf('.');
        String head = dot < 0 ? path : path.substring(0, dot);
        if (!row.containsKey(head)) {
            return record.get(path);
        }
        DynamicObject entry = row.get(head);
        return entry == null || dot < 0 ? entry : entry.get(path.substring(dot + 1));
    }

    private static boolean passes(DynamicObject record, Map<String, DynamicObject> row, QFilter[] filters) {
        if (filters == null) {
            return true;
        }
        for (QFilter filter : filters) {
            if (filter != null && !filter.test(path -> resolve(record, row, path))) {
                return false;
            }
        }
        return true;
    }

    /** Orders by "field [asc|desc], ..."; an empty value sorts first. */
    private static <T> void sort(List<T> list, String orderBy, BiFunction<T, String, Object> reader) {
        if (orderBy == null || orderBy.trim().isEmpty()) {
            return;
        }
        Comparator<T> order = null;
        for (String part : orderBy.split(",")) {
            String[] words = part.trim().split("\\s+");
            Comparator<T> next = (a, b) -> {
                Object x = reader.apply(a, words[0]);
                Object y = reader.apply(b, words[0]);
                Integer c = QFilter.order(x, y);
                return c != null ? c : (x == null ? (y == null ? 0 : -1) : 1);
            };
            if (words.length > 1 && "desc".equalsIgnoreCase(words[1])) {
                next = next.reversed();
            }
            order = order == null ? next : order.thenComparing(next);
        }
        list.sort(order);
    }
}
