/*
 * Holds shared keys for the account module (an error icon path, a form id key and three header
 * field names) and two methods that return the localized labels for overdraft and limit.
 */
package kd.tmc.am.common.constants;

import kd.bos.dataentity.resource.ResManager;

public class AmBizConstant {

    public static final String ERROR_PIC = "/icons/pc/state/warning34_34.png";// 错误图标
    public static final String KEY_FORMID = "formId";

    public static final String HEAD_ISFINISHINIT = "isfinishinit";
    public static final String HEAD_CURRENTPERIOD = "currentperiod";
    public static final String HEAD_PERIODTYPE = "periodtype";

    /**
     * These label methods are instance methods, not static, so a caller needs an AmBizConstant
     * object to read them.
     */
    public String getOverdrafts() {
        return ResManager.loadKDString("透支", "AmBizConstant_0", "tmc-am-common", new Object[0]);
    }

    public String getLimit() {
        return ResManager.loadKDString("限额", "AmBizConstant_1", "tmc-am-common", new Object[0]);
    }
}
