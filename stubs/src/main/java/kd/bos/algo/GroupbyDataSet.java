// Stand-in for the Kingdee Cosmic platform: groups a DataSet's rows and takes the minimum of a field per group.
package kd.bos.algo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupbyDataSet {

    private final DataSet source;

    private final String[] groupFields;

    private final List<String> minFields = new ArrayList<>();

    GroupbyDataSet(DataSet source, String[] groupFields) {
        this.source = source;
        this.groupFields = groupFields;
    }

    public GroupbyDataSet min(String field) {
        minFields.add(field);
        return this;
    }

    /** One row per group: the group fields, then each minimum (nulls left out). */
    public DataSet finish() {
        Map<List<Object>, Object[]> groups = new LinkedHashMap<>();
        for (Row row : source) {
            List<Object> key = new ArrayList<>();
            for (String field : groupFields) {
                key.add(row.get(field));
            }
            Object[] out = groups.computeIfAbsent(key, k -> {
                Object[] values = new Object[groupFields.length + minFields.size()];
                System.arraycopy(k.toArray(), 0, values, 0, groupFields.length);
                return values;
            });
            for (int i = 0; i < minFields.size(); i++) {
                Object value = row.get(minFields.get(i));
                Object current = out[groupFields.length + i];
                if (value != null && (current == null || lessThan(value, current))) {
                    out[groupFields.length + i] = value;
                }
            }
        }
        List<String> names = new ArrayList<>(Arrays.asList(groupFields));
        names.addAll(minFields);
        return new DataSet(new RowMeta(names.toArray(new String[0])), new ArrayList<>(groups.values()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean lessThan(Object a, Object b) {
        return ((Comparable) a).compareTo(b) < 0;
    }
}
