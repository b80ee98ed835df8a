/*
 * Checks how BillOperationHelper turns the operations registered for an entity into combo items,
 * and turns keys back into names. Each operation map gives the item's value from key and its
 * caption from name. An optional list of types filters the operations. setOperateComboItem fills
 * the named combo fields of a form view, which getOpNameBykey later reads to map keys to names.
 */
package kd.tmc.ifm.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.StandInFormView;
import kd.bos.form.field.ComboItem;

class BillOperationHelperTest {

    /**
     * Operation metadata in the form the helper reads it: key, type, and a LocaleString name.
     */
    private static Map<String, Object> operation(String key, String type, String name) {
        Map<String, Object> operation = new HashMap<>();
        operation.put("key", key);
        operation.put("type", type);
        operation.put("name", new LocaleString(name));
        return operation;
    }

    @Test
    void operationsBecomeComboItemsAndNamesComeBack() {
        EntityMetadataCache.setDataEntityOperate("cas_paybill", Arrays.asList(operation("save", "modify", "保存"),
                operation("submit", "modify", "提交"), operation("audit", "audit", "审核")));

        // A null type list keeps every operation, in the order registered.
        List<ComboItem> all = BillOperationHelper.getOperateItem("cas_paybill", null);
        assertEquals(Arrays.asList("save", "submit", "audit"), all.stream().map(ComboItem::getValue).collect(Collectors.toList()));
        assertEquals(Arrays.asList("保存", "提交", "审核"), all.stream().map(i -> i.getCaption().toString()).collect(Collectors.toList()));
        // The list holds the type audit, and only the audit operation has that type.
        assertEquals(Collections.singletonList("audit"), BillOperationHelper.getOperateItem("cas_paybill",
                Collections.singletonList("audit")).stream().map(ComboItem::getValue).collect(Collectors.toList()));

        StandInFormView view = new StandInFormView();
        // Both combo fields get only the operations of type modify, so audit is not among their
        // items.
        BillOperationHelper.setOperateComboItem(view, "cas_paybill", Collections.singletonList("modify"), "checkop", "keepop");
        // Names follow the order of the keys passed in, each ending with a full-width semicolon.
        // Audit is not in the combo and adds nothing.
        assertEquals("提交；保存；", BillOperationHelper.getOpNameBykey(view, Arrays.asList("submit", "save", "audit"), "checkop"));
        // keepop received the same items as checkop, so save resolves there too.
        assertEquals("保存；", BillOperationHelper.getOpNameBykey(view, Collections.singletonList("save"), "keepop"));

        Map<String, Object> untranslated = operation("close", "modify", "Close");
        // The name becomes a plain map instead of a LocaleString, and the caption then falls back
        // to the key close.
        untranslated.put("name", Collections.singletonMap("en_US", "Close"));
        EntityMetadataCache.setDataEntityOperate("cas_recbill", Collections.singletonList(untranslated));
        assertEquals("close", BillOperationHelper.getOperateItem("cas_recbill", null).get(0).getCaption().toString());
    }
}
