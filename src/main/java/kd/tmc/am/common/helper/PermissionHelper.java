/*
 * Checks whether the current request's user holds a permission item on an entity of an
 * application, for an organisation in the DIM_ORG dimension.
 */
package kd.tmc.am.common.helper;

import kd.bos.context.RequestContext;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

public class PermissionHelper {

    public static final String ADDNEW = "47156aff000000ac";

    public static boolean checkCurUserPermission(String appId, String entityId, String permissionItemId) {
        // Uses the organisation of the current request context.
        long orgId = RequestContext.get().getOrgId();
        return PermissionHelper.checkCurUserPermission(orgId, appId, entityId, permissionItemId);
    }

    public static boolean checkCurUserPermission(long orgId, String appId, String entityId, String permissionItemId) {
        String userId = RequestContext.get().getUserId();
        // The context's user id string is parsed to a long. Only a result of 1 counts as granted.
        int res = PermissionServiceHelper.checkPermission(Long.parseLong(userId), "DIM_ORG", orgId, appId, entityId, permissionItemId);
        if (res == 1) {
            return true;
        }
        return false;
    }

}
