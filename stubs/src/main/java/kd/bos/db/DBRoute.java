// Stand-in for the Kingdee Cosmic platform: a database route; every route reaches the one H2 database of DB.
package kd.bos.db;

public class DBRoute {

    public static final DBRoute basedata = new DBRoute();

    private DBRoute() {
    }

    public static DBRoute of(String routeKey) {
        return new DBRoute();
    }
}
