// Stand-in for the Kingdee Cosmic platform: a view with no page behind it. It keeps the forms it was asked to show, its combo controls
// (made on first use) and its page cache.
package kd.bos.form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.form.field.ComboEdit;

public class StandInFormView implements IFormView {

    private final List<FormShowParameter> shownForms = new ArrayList<>();

    private final Map<String, Object> controls = new HashMap<>();

    private final Map<String, String> cache = new HashMap<>();

    @Override
    public void showForm(FormShowParameter parameter) {
        shownForms.add(parameter);
    }

    public List<FormShowParameter> getShownForms() {
        return shownForms;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getControl(String key) {
        return (T) controls.computeIfAbsent(key, k -> new ComboEdit(k, this));
    }

    @Override
    public IPageCache getPageCache() {
        return new IPageCache() {
            @Override
            public String get(String key) {
                return cache.get(key);
            }

            @Override
            public void put(String key, String value) {
                cache.put(key, value);
            }
        };
    }
}
