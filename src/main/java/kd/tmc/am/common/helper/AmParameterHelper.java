/*
 * Reads one application parameter of the "am" app for an org from the platform's parameter cache,
 * and returns it as a boolean or as text; both public getters share one private lookup.
 */
package kd.tmc.am.common.helper;

import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

/**
 * 银行账户管理应用参数
 */
public class AmParameterHelper {

    private static final String APP_AM = "am";

    /**
     * 获取组织的布尔型应用参数，未设置时为false
     * @param orgId 组织id
     * @param key 参数标识
     * @return
     */
    public static boolean getAppBoolParameter(long orgId, String key) {
        Object value = getAppParameter(orgId, key);
        // Any value that is not a Boolean goes through its string form, so null becomes "null" and
        // yields false; only text equal to "true", ignoring case, gives true.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * 获取组织的文本型应用参数（多选参数如“,pay,rec,”），未设置时为null
     * @param orgId 组织id
     * @param key 参数标识
     * @return
     */
    public static String getAppStringParameter(long orgId, String key) {
        Object value = getAppParameter(orgId, key);
        return value == null ? null : value.toString();
    }

    private static Object getAppParameter(long orgId, String key) {
        AppParam appParam = new AppParam();
        // The app id is resolved from app metadata on every call.
        appParam.setAppId(AppMetadataCache.getAppInfo(APP_AM).getId());
        appParam.setOrgId(orgId);
        return SystemParamServiceHelper.loadAppParameterFromCache(appParam, key);
    }
}
