/*
 * Checks that the current-user permission check takes the user and org from the RequestContext set
 * on the thread. User 9 holds an item in org 100, so the check passes there. It fails for an item
 * not granted, for another entity, and for org 200, where only user 8 holds the item.
 */
package kd.tmc.am.common.helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

class PermissionHelperTest {

    @Test
    void signedInUserNeedsTheItemInTheOrg() {
        RequestContext context = new RequestContext();
        context.setOrgId(100L);
        context.setUserId("9");
        RequestContext.set(context);
        PermissionServiceHelper.grant(9L, 100L, "am", "am_accountbank", PermissionHelper.ADDNEW);
        // User 8's grant in org 200 must not count for user 9, so the org-200 checks below give
        // false.
        PermissionServiceHelper.grant(8L, 200L, "am", "am_accountbank", PermissionHelper.ADDNEW);

        assertTrue(PermissionHelper.checkCurUserPermission("am", "am_accountbank", PermissionHelper.ADDNEW));
        assertFalse(PermissionHelper.checkCurUserPermission("am", "am_accountbank", "4730fc9f000003ae"));
        assertFalse(PermissionHelper.checkCurUserPermission("am", "am_accopenbill", PermissionHelper.ADDNEW));
        // The overload with an explicit org id asks about that org rather than the context's org.
        assertTrue(PermissionHelper.checkCurUserPermission(100L, "am", "am_accountbank", PermissionHelper.ADDNEW));
        assertFalse(PermissionHelper.checkCurUserPermission(200L, "am", "am_accountbank", PermissionHelper.ADDNEW));
        // The same context object is changed after RequestContext.set, and the answer changes with
        // it, so the check reads the org at call time.
        context.setOrgId(200L);
        assertFalse(PermissionHelper.checkCurUserPermission("am", "am_accountbank", PermissionHelper.ADDNEW));
    }
}
