// Stand-in for the Kingdee Cosmic platform: calls to another cloud's service; no other app runs here, so the call is only logged.
package kd.bos.servicehelper;

import java.util.Arrays;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class DispatchServiceHelper {

    private static final Log LOG = LogFactory.getLog(DispatchServiceHelper.class);

    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName,
                                          Object... params) {
        LOG.info("invokeBizService {}.{}.{}.{} {}", cloudId, appId, serviceName, methodName, Arrays.toString(params));
        return null;
    }
}
