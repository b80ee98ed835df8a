/*
 * Small static utilities for platform DynamicObjects: reading a basedata number, storing
 * references as primary keys, wrapping bare ids and checking or trimming text against declared
 * property lengths.
 */
package kd.tmc.am.common.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.property.TextProp;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class DynamicObjectHelper {

    /**
     * The number field name comes from entity metadata, so the object must be of a basedata entity
     * type or the cast fails.
     */
    public static String getBasedataNumber(DynamicObject basedata) {
        if (basedata == null) {
            return null;
        }
        BasedataEntityType dataEntityType = (BasedataEntityType) basedata.getDataEntityType();
        String numberProperty = dataEntityType.getNumberProperty();
        return basedata.getString(numberProperty);
    }

    /**
     * A DynamicObject value is stored as its primary key, and any other value is stored as given.
     */
    public static void setValue(DynamicObject obj, String prop, Object value) {
        if (value instanceof DynamicObject) {
            obj.set(prop, ((DynamicObject) value).getPkValue());
        } else {
            obj.set(prop, value);
        }
    }

    /**
     * A bare id is wrapped in a new object that has only id set and no other fields loaded.
     */
    public static DynamicObject wapDynamic(String entityKey, Object id) {
        if (id instanceof DynamicObject) {
            return (DynamicObject) id;
        } else {
            DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(entityKey);
            dynamicObject.set("id", id);
            return dynamicObject;
        }
    }

    /**
     * Accepts either a referenced object or a raw stored value, and casts both to Long.
     */
    public static Long getPk(DynamicObject obj, String prop) {
        Object value = obj.get(prop);
        return value instanceof DynamicObject ? (Long) ((DynamicObject) value).getPkValue() : (Long) value;
    }

    /**
     * Returns the text after the first dot, so "entry.name" gives "name". With no dot, or a dot
     * only at index 0, the whole text is returned.
     */
    private static String getSubfix(String text) {
        int index = text.indexOf('.');
        index = index > 0 ? ++index : 0;
        return text.substring(index);
    }

    /**
     * prop must be a TextProp. The value is written back even when it already fits, and null stays
     * null.
     */
    public static void subStringPropMaxLenth(DynamicObject obj, String prop) {
        String value = obj.getString(prop);
        TextProp property = (TextProp) obj.getDataEntityType().getProperties().get(prop);
        int maxLenth = property.getMaxLenth();
        if (value != null && value.length() > maxLenth) {
            value = value.substring(0, maxLenth);
        }
        obj.set(prop, value);
    }

    /**
     * Null values and values within the declared maximum length both pass.
     */
    public static boolean checkPropLenth(DynamicObject obj, String prop) {
        String value = obj.getString(prop);
        TextProp property = (TextProp) obj.getDataEntityType().getProperties().get(prop);
        int maxLenth = property.getMaxLenth();
        if (value != null && value.length() > maxLenth) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

}
