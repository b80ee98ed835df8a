// Stand-in for the Kingdee Cosmic platform: new ids from the same sequence the ORM store uses.
package kd.bos.servicehelper;

import kd.bos.orm.query.OrmStore;

public class DBServiceHelper {

    public static long[] genLongIds(String tableName, int count) {
        return OrmStore.genIds(count);
    }
}
