// Stand-in for the Kingdee Cosmic platform: permission checks against the grants the caller sets with grant().
package kd.bos.servicehelper.permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.permission.api.HasPermOrgResult;

public class PermissionServiceHelper {

    /** Granted orgs by user, app, entity and permission item; null in the set stands for all orgs. */
    private static final Map<String, Set<Long>> GRANTS = new HashMap<>();

    /** Grants a permission item on an entity to a user in an org, or in all orgs when orgId is null. */
    public static synchronized void grant(long userId, Long orgId, String appId, String entityId, String permItemId) {
        GRANTS.computeIfAbsent(key(userId, appId, entityId, permItemId), k -> new LinkedHashSet<>()).add(orgId);
    }

    /** 1 when the user holds the item in that org, else 0. */
    public static synchronized int checkPermission(long userId, String dimType, long orgId, String appId,
                                                   String entityId, String permItemId) {
        Set<Long> orgs = GRANTS.getOrDefault(key(userId, appId, entityId, permItemId), new LinkedHashSet<>());
        return orgs.contains(null) || orgs.contains(orgId) ? 1 : 0;
    }

    public static synchronized HasPermOrgResult getAllPermOrgs(Long userId, String appId, String entityId,
                                                               String permItemId) {
        Set<Long> orgs = new LinkedHashSet<>(GRANTS.getOrDefault(key(userId, appId, entityId, permItemId),
                new LinkedHashSet<>()));
        boolean all = orgs.remove(null);
        return new HasPermOrgResult(all, new ArrayList<>(orgs));
    }

    private static String key(long userId, String appId, String entityId, String permItemId) {
        return userId + "/" + appId + "/" + entityId + "/" + permItemId;
    }
}
