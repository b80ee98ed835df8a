// Stand-in for the Kingdee Cosmic platform: finds a stored record that refers to a base data record, by scanning the in-memory ORM store.
package kd.bos.basedataref;

import java.util.Collection;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.OrmStore;

public class BaseDataCheckRefrence {

    /**
     * The first reference found: the referring entity and the column (the field's alias where the
     * entity's fields list it, else the property name). A reference in an entry counts for the entries' property.
     */
    public BaseDataCheckRefrenceResult checkRef(BasedataEntityType type, Object pk) {
        for (Map.Entry<String, Collection<DynamicObject>> table : OrmStore.snapshot().entrySet()) {
            for (DynamicObject record : table.getValue()) {
                String property = refersTo(record, type.getName(), String.valueOf(pk));
                if (property != null) {
                    IDataEntityProperty field = EntityMetadataCache.getDataEntityType(table.getKey()).getAllFields().get(property);
                    String column = field != null && field.getAlias() != null ? field.getAlias() : property;
                    return new BaseDataCheckRefrenceResult(new BaseDataRefenceKey(table.getKey(), column));
                }
            }
        }
        return new BaseDataCheckRefrenceResult(null);
    }

    private static String refersTo(DynamicObject record, String entityName, String pk) {
        for (Map.Entry<String, Object> e : record.getValues().entrySet()) {
            Object value = e.getValue();
            if (value instanceof DynamicObject && entityName.equals(((DynamicObject) value).getDataEntityType().getName())
                    && pk.equals(String.valueOf(((DynamicObject) value).getPkValue()))) {
                return e.getKey();
            }
            if (value instanceof DynamicObjectCollection) {
                for (DynamicObject entry : (DynamicObjectCollection) value) {
                    if (refersTo(entry, entityName, pk) != null) {
                        return e.getKey();
                    }
                }
            }
        }
        return null;
    }
}
