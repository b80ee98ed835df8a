// Replacement for the treasury common library (kd.tmc.fbp): runs the save and delete operations on the platform's data layer.
package kd.tmc.fbp.common.helper;

import java.util.Arrays;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.OrmStore;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class TmcOperateServiceHelper {

    public static void execOperate(String operation, String entityName, DynamicObject[] dataEntities,
                                   OperateOption option) {
        if ("save".equals(operation)) {
            SaveServiceHelper.save(dataEntities);
        } else {
            execOperate(operation, entityName, Arrays.stream(dataEntities).map(DynamicObject::getPkValue).toArray(),
                    option, true);
        }
    }

    public static void execOperate(String operation, String entityName, Object[] ids, OperateOption option,
                                   boolean throwException) {
        // Only delete runs here, and option and throwException are ignored; any other name throws,
        // whereas the library helper executes whatever operation it is given.
        if (!"delete".equals(operation)) {
            throw new UnsupportedOperationException(operation);
        }
        OrmStore.delete(entityName, Arrays.asList(ids));
    }
}
