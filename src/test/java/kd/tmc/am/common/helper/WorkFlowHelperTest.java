/*
 * Checks the next-auditor text that WorkFlowHelper builds for each bill id from the statuses
 * registered with WorkflowServiceHelper. The text is the node name, a slash, then the participant
 * names joined by commas.
 */
package kd.tmc.am.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.servicehelper.workflow.WorkflowServiceHelper;
import kd.bos.workflow.api.BizProcessStatus;

class WorkFlowHelperTest {

    /**
     * Makes one status per participant, all on the same node. Passing a single null gives one
     * status with no participant.
     */
    private static List<BizProcessStatus> node(String name, String... participants) {
        List<BizProcessStatus> statuses = new ArrayList<>();
        for (String participant : participants) {
            BizProcessStatus status = new BizProcessStatus();
            status.setCurrentNodeName(name);
            status.setParticipantName(participant);
            statuses.add(status);
        }
        return statuses;
    }

    @Test
    void nextAuditorsPerBill() {
        WorkflowServiceHelper.setBizProcessStatus("1001", node("部门审批", "张三", " ", "李四", "王五", "赵六"));
        WorkflowServiceHelper.setBizProcessStatus("1002", node("财务审批", "钱七", null));
        WorkflowServiceHelper.setBizProcessStatus("1003", node("出纳复核", (String) null));

        Map<String, String> expected = new HashMap<>();
        // Blank and null names are dropped. Of the four real names, three are shown and the fourth
        // is marked by "...".
        expected.put("1001", "部门审批/张三,李四,王五...");
        expected.put("1002", "财务审批/钱七");
        // With no named participant the text is the node name alone, without a slash.
        expected.put("1003", "出纳复核");
        // Bill 1004 has no registered status and maps to an empty string. An empty id list gives
        // an empty map.
        expected.put("1004", "");
        assertEquals(expected, WorkFlowHelper.getNextAuditors(Arrays.asList("1001", "1002", "1003", "1004")));
        assertEquals(Collections.emptyMap(), WorkFlowHelper.getNextAuditors(Collections.emptyList()));
    }
}
