// Stand-in for the Kingdee Cosmic platform: flat queries over the in-memory ORM store (OrmStore).
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.OrmStore;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        return OrmStore.query(entityName, selectFields, filters, null, -1);
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBy) {
        return OrmStore.query(entityName, selectFields, filters, orderBy, -1);
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters,
                                                String orderBy, int top) {
        return OrmStore.query(entityName, selectFields, filters, orderBy, top);
    }

    public static DynamicObject queryOne(String entityName, String selectFields, QFilter[] filters) {
        DynamicObjectCollection rows = OrmStore.query(entityName, selectFields, filters, null, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static boolean exists(String entityName, QFilter[] filters) {
        return !OrmStore.query(entityName, "id", filters, null, 1).isEmpty();
    }

    /**
     * algoKey is ignored here, and every matching row is read into memory before the DataSet is
     * built, unlike the platform, whose DataSet reads its rows from the database.
     */
    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters,
                                       String orderBy) {
        List<String> names = new ArrayList<>();
        for (String field : selectFields.split(",")) {
            names.add(field.trim());
        }
        List<Object[]> rows = new ArrayList<>();
        for (DynamicObject row : OrmStore.query(entityName, selectFields, filters, orderBy, -1)) {
            rows.add(names.stream().map(row::get).toArray());
        }
        return new DataSet(new RowMeta(names.toArray(new String[0])), rows);
    }
}
