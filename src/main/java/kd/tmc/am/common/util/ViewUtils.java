/*
 * Checks whether a base data record is referenced elsewhere and, if so, builds a localized
 * delete-refusal message naming the referencing bill and field. The record's entity type is looked
 * up by its own name for the reference check. The check yields a single reference key, whose
 * referencing entity gives the bill's display name. Its column key is then mapped to a field
 * caption by scanning that entity's fields.
 */
package kd.tmc.am.common.util;

import java.util.Iterator;

import kd.bos.basedataref.BaseDataCheckRefrence;
import kd.bos.basedataref.BaseDataCheckRefrenceResult;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.IFieldHandle;

public class ViewUtils {
    public static String isRefrenced(DynamicObject billObj) {
        String error = null;
        String entityName = billObj.getDataEntityType().getName();
        BaseDataCheckRefrence checker = new BaseDataCheckRefrence();
        BaseDataCheckRefrenceResult refrenceResult = checker.checkRef((BasedataEntityType)EntityMetadataCache.getDataEntityType(entityName), billObj.getPkValue());
        if (refrenceResult.isRefence()) {
            MainEntityType refMainType = EntityMetadataCache.getDataEntityType(refrenceResult.getRefenceKey().getRefEntityKey());
            String billName = refMainType.getDisplayName().toString();
            String fieldName = refrenceResult.getRefenceKey().getRefCol();
            // The field name starts as the raw column key and is replaced by a display name only
            // when a field-handle property's alias equals that key, so an unmatched key still
            // appears in the message.
            Iterator<IDataEntityProperty> iterator = refMainType.getAllFields().values().iterator();
            while (iterator.hasNext()) {
                IDataEntityProperty property = iterator.next();
                if (property instanceof IFieldHandle)
                    if (StringUtils.equals(property.getAlias(), refrenceResult.getRefenceKey().getRefCol())) {
                        fieldName = ((IFieldHandle)property).getDisplayName().toString();
                        break;
                    }
            }
            error = String.format(ResManager.loadKDString("无法删除，因为“%1$s”的字段“%2$s”引用了此资料数据。", "ViewUtils_1", "tmc-am-common", new Object[0]), new Object[] { billName, fieldName });
            return error;
        }
        // An unreferenced record yields an empty string, never null.
        return "";
    }
}
