// Stand-in for the Kingdee Cosmic platform: bill and app parameters, as the caller sets them (null when never set).
package kd.bos.servicehelper.parameter;

import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.param.AppParam;

public class SystemParamServiceHelper {

    private static final Map<String, Object> PARAMETERS = new HashMap<>();

    /**
     * Only a value stored by setBillParameter under this form and key comes back, else null; the
     * platform reads the bill parameters configured for the form.
     */
    public static synchronized Object getBillParameter(String formId, String key) {
        return PARAMETERS.get("bill/" + formId + "/" + key);
    }

    public static synchronized void setBillParameter(String formId, String key, Object value) {
        PARAMETERS.put("bill/" + formId + "/" + key, value);
    }

    public static synchronized Object loadAppParameterFromCache(AppParam appParam, String key) {
        return PARAMETERS.get("app/" + appParam.getAppId() + "/" + appParam.getOrgId() + "/" + key);
    }

    public static synchronized void setAppParameter(AppParam appParam, String key, Object value) {
        PARAMETERS.put("app/" + appParam.getAppId() + "/" + appParam.getOrgId() + "/" + key, value);
    }
}
