/*
 * Resolves organisations, their superior and accounting counterparts, and the organisations a user
 * may access through permissions, all from the bos_org entity. getAccountOrgByFundsOrg climbs the
 * superior chain with getSuperiorBankOrg until it finds a legal-person organisation, or maps a
 * funds organisation to its accounting organisation. getFisBankRollOrg checks the given
 * organisation with checkCurrentBankOrg and, failing that, falls back to the first authorised
 * funds organisation. That fallback uses the getAuthorized* overloads, which share one private
 * loader. The public overloads differ only in the function flag (funds or accounting) and the
 * application id, which defaults to "cas".
 */
package kd.tmc.am.common.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.org.OrgServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

public class OrgHelper {

    /**
     * Flag field names on bos_org, read with getBoolean and used as filter fields in
     * getAuthorizedOrg, where each narrows results to organisations with that function switched
     * on.
     */
    public static final String ORGTYPE_ACCOUNTING = "fisaccounting";//是否会计核算主体

    public static final String ORGTYPE_SETTLEMENT = "fissettlement";//是否结算主体

    public static final String ORGTYPE_BANKROLL = "fisbankroll";

    public static final String ORGTYPE_SALE = "fissale";

    // 非法人
    public static final String NO_LEGAL_PERSON = "3";

    /**
     *  通过资金组织获取法人组织
     */
    public static DynamicObject getAccountOrgByFundsOrg(DynamicObject fundsOrg) {
        if (null == fundsOrg)
            return null;
        DynamicObject accountOrg = null;
        boolean isAccount = fundsOrg.getBoolean(ORGTYPE_ACCOUNTING);
        if (isAccount) {
            DynamicObject superOrg = fundsOrg;
            do {
                // An organisation without orgpattern counts as non-legal, so the climb continues
                // to its superior.
                boolean isLegalPerson = false;
                DynamicObject orgpattern = superOrg.getDynamicObject("orgpattern");
                if (orgpattern != null) {
                    // The pattern is reloaded because the reference on the organisation may not
                    // carry patterntype; any patterntype other than NO_LEGAL_PERSON means a legal
                    // person.
                    orgpattern = BusinessDataServiceHelper.loadSingle(orgpattern.getPkValue(), "bos_org_pattern",
                            "id, patterntype");
                    isLegalPerson = !OrgHelper.NO_LEGAL_PERSON.equals(orgpattern.getString("patterntype"));
                }
                if (isLegalPerson) {
                    accountOrg = superOrg;
                    break;
                }
                //循环到最上级，后会死循环，跳出
                DynamicObject tempSuperOrg = OrgHelper.getSuperiorBankOrg("10", superOrg.getLong("id"));
                if (tempSuperOrg != null && tempSuperOrg.getLong("id") == fundsOrg.getLong("id")) {
                    break;
                }
                superOrg = tempSuperOrg;
            } while (superOrg != null);
        } else {
            try {
                Long orgid = OrgServiceHelper.getToOrg(OrgHelper.ORGTYPE_BANKROLL, OrgHelper.ORGTYPE_ACCOUNTING,
                        fundsOrg.getLong("id"), 0L);
                accountOrg = BusinessDataServiceHelper.loadSingle(orgid, "bos_org");
            } catch (Exception e) {
                //资金组织没有关联到财务核算组织 返回空
                System.out.println(e.getMessage());
            }
        }
        return accountOrg;
    }

    /**
     * 获取上级资金组织信息
     */
    public static DynamicObject getSuperiorBankOrg(String attributes, long orgId) {
        List<Long> superiorOrgs = OrgUnitServiceHelper.getSuperiorOrgs(attributes, orgId);
        if (superiorOrgs == null || superiorOrgs.size() < 1)
            return null;
        DynamicObject org = BusinessDataServiceHelper.loadSingle("bos_org", "id, orgpattern",
                new QFilter[]{new QFilter("id", QCP.in, superiorOrgs.get(0))});
        return org;
    }

    /**
     * 获取当前资金组织
     */
    public static Long getFisBankRollOrg(Long orgId, String appId, Long userId, String permission, String entityName) {

        DynamicObject currentOrg = checkCurrentBankOrg(orgId);

        if (currentOrg != null && currentOrg.getBoolean(OrgHelper.ORGTYPE_BANKROLL)) {

            return currentOrg.getLong("id");

        } else {

            if (EmptyUtil.isNotEmpty(appId)) {
                // The incoming appId is replaced by the id from AppMetadataCache before it is
                // passed to the permission lookup.
                appId = AppMetadataCache.getAppInfo(appId).getId();
            } else {
                appId = AppMetadataCache.getAppInfo("mon").getId();
            }
            List<Long> authorizedBankOrgId = getAuthorizedBankOrgId(userId, appId, entityName, permission);

            if (authorizedBankOrgId == null || authorizedBankOrgId.isEmpty())
                return null;

            return authorizedBankOrgId.get(0);
        }
    }

    /**
     * Reads the organisation from cache and returns it only when its funds flag is set, otherwise
     * null.
     */
    public static DynamicObject checkCurrentBankOrg(long orgId) {

        final DynamicObjectType orgType = EntityMetadataCache.getDataEntityType("bos_org");

        DynamicObject currentOrg = BusinessDataServiceHelper.loadSingleFromCache(orgId, orgType);

        if (currentOrg.getBoolean(OrgHelper.ORGTYPE_BANKROLL)) {
            return currentOrg;
        }

        return null;
    }

    /**
     * 获取授权的资金组织
     */
    public static DynamicObjectCollection getAuthorizedBankOrg(Long userID, String entityID, String permissionItem) {

        return getAuthorizedOrg(userID, entityID, permissionItem, ORGTYPE_BANKROLL);
    }

    /**
     * 获取授权的资金组织
     */
    public static DynamicObjectCollection getAuthorizedBankOrg(Long userID, String appId, String entityID, String permissionItem) {

        return getAuthorizedOrg(userID, appId, entityID, permissionItem, ORGTYPE_BANKROLL);
    }

    /**
     * 获取授权的法人组织
     */
    public static DynamicObjectCollection getAuthorizedAcctOrg(Long userID, String entityID, String permissionItem) {

        return getAuthorizedOrg(userID, entityID, permissionItem, ORGTYPE_ACCOUNTING);
    }

    /**
     * 获取授权的法人组织
     */
    public static DynamicObjectCollection getAuthorizedAcctOrg(Long userID, String appId, String entityID, String permissionItem) {

        return getAuthorizedOrg(userID, appId, entityID, permissionItem, ORGTYPE_ACCOUNTING);
    }

    /**
     * Fixes the application to "cas" for the overloads that take no appId.
     */
    private static DynamicObjectCollection getAuthorizedOrg(Long userID, String entityID, String permissionItem, String funType) {
        String appId = AppMetadataCache.getAppInfo("cas").getId();
        return getAuthorizedOrg(userID, appId, entityID, permissionItem, funType);
    }

    /**
     * When the user has permission over all organisations, every enabled organisation with the
     * funType flag is loaded. Otherwise the same filters are further limited to the permitted ids.
     * The map values are copied into a bos_org-typed collection, so callers get a collection
     * rather than a map keyed by id.
     */
    private static DynamicObjectCollection getAuthorizedOrg(Long userID, String appId, String entityID, String permissionItem, String funType) {

        HasPermOrgResult allPermOrgs = PermissionServiceHelper.getAllPermOrgs(userID, appId, entityID, permissionItem);

        QFilter enableFilter = new QFilter("enable", "=", "1");//启用的组织可以显示
        QFilter functionFilter = new QFilter(funType, "=", "1");//选择法人组织模式只显示法人组织 资金组织模式仅显示资金组织

        Map<Object, DynamicObject> orgs = new HashMap<>();

        if (allPermOrgs.hasAllOrgPerm()) {

            orgs = BusinessDataServiceHelper.loadFromCache("bos_org", new QFilter[]{enableFilter, functionFilter});

        } else {
            List<Long> orgIdList = allPermOrgs.getHasPermOrgs();

            QFilter pkFilter = new QFilter("id", "in", orgIdList);

            orgs = BusinessDataServiceHelper.loadFromCache("bos_org", new QFilter[]{enableFilter, functionFilter, pkFilter});
        }

        DynamicObjectType orgType = EntityMetadataCache.getDataEntityType("bos_org");

        DynamicObjectCollection orgColl = new DynamicObjectCollection(orgType, null);

        for (DynamicObject org : orgs.values()) {
            orgColl.add(org);
        }

        return orgColl;
    }

    /**
     * 获取授权的资金组织ID
     */
    public static List<Long> getAuthorizedBankOrgId(Long userID, String entityID, String permissionItem) {
        DynamicObjectCollection orgColl = getAuthorizedBankOrg(userID, entityID, permissionItem);

        return getIdList(orgColl);
    }

    /**
     * 获取授权的资金组织ID
     */
    public static List<Long> getAuthorizedBankOrgId(Long userID, String appid, String entityID, String permissionItem) {
        DynamicObjectCollection orgColl = getAuthorizedBankOrg(userID, appid, entityID, permissionItem);

        return getIdList(orgColl);
    }

    /**
     * Keeps the collection's iteration order; an empty collection gives an empty list.
     */
    public static List<Long> getIdList(DynamicObjectCollection orgList) {
        List<Long> idList = new ArrayList<>();
        for (DynamicObject org : orgList) {
            idList.add(org.getLong("id"));
        }
        return idList;
    }

    /**
     * 根据ID获取组织信息
     */
    public static DynamicObject getOrgById(long id) {
        // The cache map is keyed by primary key, so looking up the boxed id returns the
        // organisation, or null when it is not found.
        Map<Object, DynamicObject> orgMap = BusinessDataServiceHelper.loadFromCache(new Object[]{id}, "bos_org");

        return orgMap.get(id);
    }

    public static DynamicObject getBaseCurrency(long orgId) {

        try {
            return SystemStatusCtrolHelper.getStandardCurrency(orgId);
        } catch (KDBizException e) {
            return null;
        }
    }

    /**
     * 根据组织编码获取组织信息，不用缓存
     */
    public static DynamicObject getOrgByNumber(String number) {
        QFilter enableFilter = new QFilter("enable", "=", "1");//启用的组织可以显示
        QFilter numFilter = new QFilter("number", "=", number);//根据编码查询

        DynamicObjectCollection orgs = QueryServiceHelper.query("bos_org", "id,number,name,fisasset", new QFilter[] { enableFilter, numFilter });

        if (null != orgs && orgs.size() > 0) {
            return orgs.get(0);
        } else {
            return null;
        }
    }
}
