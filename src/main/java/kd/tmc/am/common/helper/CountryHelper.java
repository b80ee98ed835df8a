/*
 * Recognises the China country record by number 001, by the English name or by the localized name
 * from ResManager.
 */
package kd.tmc.am.common.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;

public class CountryHelper {

    public static QFilter getChinaFilter() {
        // Any of the three matches qualifies, and the enable condition is then added to the
        // filter.
        QFilter chinaFilter = new QFilter("number", "=", "001").or(new QFilter("name", "=", ResManager.loadKDString("中国", "CountryHelper_0", "tmc-am-common", new Object[0])).or(new QFilter("name", "=", "China")));
        chinaFilter.and(new QFilter("enable", "=", "1"));
        return chinaFilter;
    }

    /**
     * A null country gives false, and unlike getChinaFilter no enable flag is checked here.
     */
    public static boolean isChina(DynamicObject country) {
        if (country != null && ("001".equals(country.getString("number")) || "China".equals(country.getString("name")) || ResManager.loadKDString("中国", "CountryHelper_0", "tmc-am-common", new Object[0]).equals(country.getString("name")))) {
            return true;
        }
        return false;
    }
}
