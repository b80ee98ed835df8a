// Replacement for the treasury common library (kd.tmc.fbp): the database routes of the treasury modules.
package kd.tmc.fbp.common.constant;

import kd.bos.db.DBRoute;

public class DBRouteConst {

    public static final DBRoute TMC = DBRoute.of("tmc");

    public static final DBRoute BASE = DBRoute.basedata;
}
