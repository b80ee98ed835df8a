// Stand-in for the Kingdee Cosmic platform: a text by language, read as a Map language->text.
package kd.bos.dataentity.entity;

import java.util.HashMap;

import kd.bos.lang.Lang;

public class LocaleString extends HashMap<String, String> {

    private static final long serialVersionUID = 1L;

    public LocaleString(String text) {
        put(Lang.get().toString(), text);
    }

    @Override
    public String toString() {
        return get(Lang.get().toString());
    }
}
