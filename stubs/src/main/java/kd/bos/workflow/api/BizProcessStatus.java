// Stand-in for the Kingdee Cosmic platform: where a bill stands in its workflow.
package kd.bos.workflow.api;

public class BizProcessStatus {

    private String currentNodeName;

    private String participantName;

    private String processStatus;

    public String getCurrentNodeName() {
        return currentNodeName;
    }

    public void setCurrentNodeName(String currentNodeName) {
        this.currentNodeName = currentNodeName;
    }

    public String getParticipantName() {
        return participantName;
    }

    public void setParticipantName(String participantName) {
        this.participantName = participantName;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }
}
