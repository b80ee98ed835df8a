/*
 * Builds, for each business-object id, a display text of the current approval node and up to three
 * approver names, from the process statuses that WorkflowServiceHelper.getBizProcessStatus
 * returns.
 */
package kd.tmc.am.common.helper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.workflow.WorkflowServiceHelper;
import kd.bos.workflow.api.BizProcessStatus;

import org.apache.commons.lang3.StringUtils;

/**
 * 工作流单据助手
 *
 */

public class WorkFlowHelper {
	private static Log log = LogFactory.getLog(WorkFlowHelper.class);

    /**
     * 获取 审批中数据下一审批人
     * @param pkIds pk集合
     */
    public static Map<String, String> getNextAuditors(List<String> pkIds) {

        // Sized to the input, but only the ids the workflow service returns get an entry.
        Map<String, String> auditorsMap = new HashMap<>(pkIds.size());
		String[] ids = new String[pkIds.size()];
		pkIds.toArray(ids);

		Map<String, List<BizProcessStatus>> allPro = WorkflowServiceHelper.getBizProcessStatus(ids);
		Iterator<Entry<String, List<BizProcessStatus>>> ites = allPro.entrySet().iterator();
		
		
		
        while(ites.hasNext()){

			Entry<String, List<BizProcessStatus>> entry = ites.next();

						
			List<BizProcessStatus> node = entry.getValue();

			int count = 0;
			// After the loop this holds the node name of the last status examined.
			String nodeName = "";
			StringBuilder participantName = new StringBuilder();
			StringBuilder msg = new StringBuilder();

            try {
                for (BizProcessStatus e : node) {
                    // 当前节点
                    nodeName =  e.getCurrentNodeName();
                    // 返回当前节点的审批人名称
                    String auditor = e.getParticipantName();
                    // 指定流程状态
                    e.getProcessStatus();
                    // Blank approver names are skipped and not counted toward the limit of three.
                    if(auditor == null || "".equals(auditor.trim())){
                        continue;
                    }
                    participantName.append(",");
                    participantName.append(auditor);
                    // On the third name "..." is added and the loop stops; approvers A, B, C, D at
                    // node N give ",A,B,C..." and finally "N/A,B,C...".
                    if(++count == 3){
                        participantName.append("...");
                        break;
                    }

                }

                // A blank node name leaves the text empty even when approvers were found.
                if(!StringUtils.isBlank(nodeName)){
                    msg.append(nodeName);
                    if(!StringUtils.isBlank(participantName)){
                        msg.append('/');
                        // replaceFirst drops only the leading comma added before the first name.
                        msg.append(participantName.toString().replaceFirst(",", ""));
                    }
                }
            }catch (Exception e){
                log.info("ErWorkFlowFlexListForOtherPlugin>>>获取审批人出现异常: "+ e.getMessage());
            }
			// Stored even after an exception, so a failed lookup yields an empty text for that id.
			auditorsMap.put(entry.getKey(),msg.toString());

		}
        return auditorsMap;
}

}
