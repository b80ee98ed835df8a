// Stand-in for the Kingdee Cosmic platform: the signed-in user and org, set by the caller with set().
package kd.bos.context;

public class RequestContext {

    private static RequestContext current = new RequestContext();

    private long orgId;

    private String userId;

    public static RequestContext get() {
        return current;
    }

    public static void set(RequestContext context) {
        current = context;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
