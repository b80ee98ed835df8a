// Stand-in for the Kingdee Cosmic platform: bills' workflow statuses, as the caller sets them.
package kd.bos.servicehelper.workflow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.workflow.api.BizProcessStatus;

public class WorkflowServiceHelper {

    private static final Map<String, List<BizProcessStatus>> STATUSES = new HashMap<>();

    public static synchronized void setBizProcessStatus(String billId, List<BizProcessStatus> statuses) {
        STATUSES.put(billId, new ArrayList<>(statuses));
    }

    /** The statuses of each bill; none for a bill that is not in a workflow. */
    public static synchronized Map<String, List<BizProcessStatus>> getBizProcessStatus(String[] billIds) {
        Map<String, List<BizProcessStatus>> result = new HashMap<>();
        for (String billId : billIds) {
            result.put(billId, new ArrayList<>(STATUSES.getOrDefault(billId, new ArrayList<>())));
        }
        return result;
    }
}
