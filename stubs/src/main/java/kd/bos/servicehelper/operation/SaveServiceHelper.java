// Stand-in for the Kingdee Cosmic platform: saves records into the in-memory ORM store (OrmStore).
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.OrmStore;

public class SaveServiceHelper {

    /** A record without an id gets a new one; a stored record with the same id is replaced. */
    public static Object[] save(DynamicObject[] dataEntities) {
        Object[] pks = new Object[dataEntities.length];
        for (int i = 0; i < dataEntities.length; i++) {
            OrmStore.save(dataEntities[i]);
            pks[i] = dataEntities[i].getPkValue();
        }
        return pks;
    }
}
