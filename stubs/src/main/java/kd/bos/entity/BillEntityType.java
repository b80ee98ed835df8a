// Stand-in for the Kingdee Cosmic platform: a bill entity type; every entity lives in the one stand-in database.
package kd.bos.entity;

public class BillEntityType extends MainEntityType {

    public BillEntityType(String name) {
        super(name);
    }

    public String getDBRouteKey() {
        return "basedata";
    }
}
