// Stand-in for the Kingdee Cosmic platform: a main entity type with display name and field list (set by the caller).
package kd.bos.entity;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class MainEntityType extends DynamicObjectType {

    private LocaleString displayName;

    private final Map<String, IDataEntityProperty> allFields = new HashMap<>();

    public MainEntityType(String name) {
        super(name);
        this.displayName = new LocaleString(name);
    }

    public LocaleString getDisplayName() {
        return displayName;
    }

    public void setDisplayName(LocaleString displayName) {
        this.displayName = displayName;
    }

    public Map<String, IDataEntityProperty> getAllFields() {
        return allFields;
    }
}
