// Stand-in for the Kingdee Cosmic platform: a base-data entity type, numbered by its "number" property.
package kd.bos.entity;

public class BasedataEntityType extends BillEntityType {

    public BasedataEntityType(String name) {
        super(name);
    }

    public String getNumberProperty() {
        return "number";
    }
}
