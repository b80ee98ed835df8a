// Stand-in for the Kingdee Cosmic platform: a combo box. Its items are kept in the view's page cache entry "controlMetaState", under the
// control's key, as {"st": [[value, {lang: caption}], ...]}.
package kd.bos.form.field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;

public class ComboEdit {

    private final String key;

    private final IFormView view;

    public ComboEdit(String key, IFormView view) {
        this.key = key;
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public void setComboItems(List<ComboItem> items) {
        IPageCache cache = view.getPageCache();
        String json = cache.get("controlMetaState");
        Map<String, Object> state = json == null ? new LinkedHashMap<>() : SerializationUtils.fromJsonString(json, Map.class);
        List<Object> st = new ArrayList<>();
        for (ComboItem item : items) {
            st.add(Arrays.asList(item.getValue(), item.getCaption()));
        }
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("st", st);
        state.put(key, meta);
        cache.put("controlMetaState", SerializationUtils.toJsonString(state));
    }
}
