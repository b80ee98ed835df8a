/*
 * Static helpers for the bank account entity "bd_accountbanks". They build QFilter arrays from an
 * org scope (the company field, the creating org, or the platform's base-data permission filter),
 * the normal status and the bank-interface flag, and use them to load account ids or single
 * accounts. Status checks accept "normal" or "freeze". Permission checks use either the base-data
 * filter or a direct SQL read of the use-org table t_bd_accountbanks_u; the batch entrust check
 * falls back to "accounting2capital" org relations. Other helpers copy a status onto linked inner
 * accounts, mask account numbers, delete draft inner bills and collect settlement accounts tied to
 * electronic payment. No mutable state is shared apart from the logger.
 */
package kd.tmc.am.common.helper;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.ResultSetHandler;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.login.actions.SerializationUtils;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.tmc.am.common.enums.OpenAcctBillStatusEnum;
import kd.tmc.fbp.common.enums.BankAcctStatusEnum;
import kd.tmc.fbp.common.helper.TmcOperateServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

/**
 * 银行账户相关公共方法类
 *
 */
public class AccountBankHelper {

    /**
     * Status value that getUsableFilter matches on its own; the status checks in canUseAccount,
     * batchCanUseAccount and the entrust checks also accept "freeze".
     */
    private static final String ENUM_STATUS_NORMAL = "normal";
    private static final String BANKACCOUNTNUMBER = "bankaccountnumber";
    /**
     * Holds the same field name as ACCTSTATUS.
     */
    private static final String CLOSESTATUS= "acctstatus";
    private static final String ACCTSTATUS = "acctstatus";
    /**
     * Boolean account field that getSetEbFilter requires to be true.
     */
    private static final String ISSETBANKINTERFACE  = "issetbankinterface";
    /**
     * Shared logger, written to by the batch entrust check, getToorgData and
     * validateAccountAuthByOrgs.
     */
    private static Log log = LogFactory.getLog(AccountBankHelper.class);
    /**
     * 根据账户id获取账户
     * @param id
     * @return
     */
    public static DynamicObject getAccountBankById(long id){
        // Loads the full account by primary key through the platform cache.
        return BusinessDataServiceHelper.loadSingleFromCache(id, "bd_accountbanks");
    }

    /**
     * 根据企业获取银行账户
     * @param orgId
     * @return
     */
    public static List<Long> getAcctBankByOrg(long orgId) {
        // Wraps the single org in a one-element list, so it goes through the same "company in"
        // filter as the list overload.
        return getAcctBankByOrg(Collections.singletonList(orgId));
    }

    /**
     * Returns the ids of accounts whose company field is in the list. No status condition is
     * added, so accounts in any status are included. Only the "id" field is loaded.
     */
    public static List<Long> getAcctBankByOrg(List<Long> orgIdList) {
        // 获取使用组织账户
        QFilter[] filters = getAccountFilter(orgIdList);
        DynamicObject[] accounts = BusinessDataServiceHelper.load("bd_accountbanks", "id", filters);
        List<Long> accountPks = new ArrayList<>(accounts.length);
        for (DynamicObject account : accounts) {
            // The primary key is cast to Long, so this expects Long-valued keys.
            accountPks.add((Long) account.getPkValue());
        }

        return accountPks;
    }

    /**
     * 更新内部账户状态，和银行账户同步
     *
     * @param dataEntities
     * @param acctStatus
     */
    public static void updateInnerAcctStatus(DynamicObject[] dataEntities, String acctStatus ) {

        // Follows each bill's accountbank reference to its inneracct and drops bills with no inner
        // account. The set merges repeated references.
        Set<DynamicObject> innerAccounts = Arrays.stream(dataEntities).map(d -> d.getDynamicObject("accountbank").getDynamicObject("inneracct"))
                .filter(Objects::nonNull).collect(Collectors.toSet());
        if (!CollectionUtils.isEmpty(innerAccounts)) {
            // Reloads the inner accounts with the full ifm_inneracct entity type rather than
            // saving the reference objects taken from the bills. distinct() removes repeated ids
            // before the load.
            DynamicObject[] innerAccountsAllFields = BusinessDataServiceHelper.load(innerAccounts.stream().map(i -> (Long)i.getPkValue()).filter(Objects::nonNull).distinct().toArray(), EntityMetadataCache.getDataEntityType("ifm_inneracct"));
            for (DynamicObject innerAccountsAllField : innerAccountsAllFields) {
                innerAccountsAllField.set(ACCTSTATUS, acctStatus);
            }
            // Saves every reloaded inner account in one save operation with default options,
            // carrying the same status string that was passed in.
            TmcOperateServiceHelper.execOperate("save", "ifm_inneracct", innerAccountsAllFields,
                    OperateOption.create());
        }
    }

    /**
     * 获取可用银行账户id
     *
     * @param orgIds
     * @return
     */
    public static List<Long> getUseableAccountPks(Collection<Long> orgIds) {
        // Combines the base-data permission filter for all the orgs (joined with OR) with status
        // "normal", so frozen accounts are left out here.
        QFilter[] filters = getUsableAccountFilter(orgIds);
        DynamicObject[] accounts = BusinessDataServiceHelper.load("bd_accountbanks", "id", filters);

        List<Long> accountPks = new ArrayList<>(accounts.length);
        for (DynamicObject account : accounts) {
            accountPks.add((Long) account.getPkValue());
        }

        return accountPks;
    }

    /**
     * 校验银行账户的可用状态
     * 判断账户状态是否正常或者冻结
     *
     * @param orgId
     * @param acctBankId
     * @return
     */
    public static boolean canUseAccount(long orgId, long acctBankId) {
        DynamicObject account = QueryServiceHelper.queryOne("bd_accountbanks","company,acctstatus", new QFilter("id", QCP.equals, acctBankId).toArray());
        // The permission check runs first, then the status must be "normal" or "freeze"; both must
        // hold.
        return validateAccountAuthByOrg(orgId, acctBankId) && (ENUM_STATUS_NORMAL.equals(account.getString("acctstatus")) || "freeze".equals(account.getString("acctstatus")));
    }

    /**
     * 校验银行账号是否可用于
     * 数据存在 且 状态正常或冻结
     * @param checkMap key=主体 value:银行账号
     * @return
     */
    public static boolean batchCanUseAccount(Map<Long,Set<Long>> checkMap){
        // Each org is checked in turn, and the first failure returns false at once. An empty map
        // returns true.
        for (Map.Entry<Long, Set<Long>> entry : checkMap.entrySet()) {
            Long orgId = entry.getKey();
            Set<Long> acctBankIdList = entry.getValue();
            QFilter qFilter=new QFilter("id",QCP.in,acctBankIdList);
            // Adds the org's base-data permission filter to the id condition on qFilter itself;
            // the return value of and() is not kept.
            qFilter.and(getAccountBankFilterByOrg(orgId));
            final DynamicObject[] accountBanks = BusinessDataServiceHelper.load("bd_accountbanks",
                    "id,acctstatus",new QFilter[]{qFilter});
            // The loaded count must equal the requested count. For example, if three ids are asked
            // for and only two are visible to the org, 2 != 3 and the whole check fails.
            boolean flag = (accountBanks.length == acctBankIdList.size())?
                    Boolean.TRUE : Boolean.FALSE;
            if(flag){
                for (DynamicObject account : accountBanks) {
                    // Any single account whose status is neither "normal" nor "freeze" fails the
                    // whole batch.
                    if(!(ENUM_STATUS_NORMAL.equals(account.getString("acctstatus")) || "freeze".equals(account.getString("acctstatus")))){
                        return Boolean.FALSE;
                    }
                }
            }else{
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }


    /**
     * 校验委托协议中，银行账户的是否可用
     * 判断账户状态是否正常或者冻结
     *
     * @param orgId
     * @param acctBankId
     * @return
     */
    public static boolean isEntrustCanUseAccount(long orgId, long acctBankId) {
        DynamicObject account = QueryServiceHelper.queryOne("bd_accountbanks","company,acctstatus", new QFilter("id", QCP.equals, acctBankId).toArray());
        // An account that is not found counts as unusable, so the method ends in false.
        boolean accountStatus = account != null && (ENUM_STATUS_NORMAL.equals(account.getString("acctstatus")) || "freeze".equals(account.getString("acctstatus")));
        //账户状态是否可用
        if (accountStatus) {
            //账户权限判断，
            boolean canUse = validateAccountAuthByOrg(orgId, acctBankId);

            if (canUse) {
                return true;
            } else {
                //获取资金权组织
                QFilter fromOrgFilter = new QFilter("fromorg", "=", orgId);
                // Looks for a preset org relation of type "accounting2capital" that starts from
                // orgId.
                QFilter numberFilter = new QFilter("typerelation.number", "=", "accounting2capital");
                QFilter isPreSetFilter = new QFilter("typerelation.ispreset", "=", "1");
                QFilter[] qFilters = fromOrgFilter.and(numberFilter).and(isPreSetFilter).toArray();
                DynamicObject orgRelation = BusinessDataServiceHelper.loadSingle("bos_org_orgrelation", "toorg", qFilters);
                if (Objects.nonNull(orgRelation)) {
                    DynamicObject toOrg = orgRelation.getDynamicObject("toorg");
                    // Re-runs the permission check with the relation's target org. Its result is
                    // returned as is.
                    return validateAccountAuthByOrg((Long) toOrg.getPkValue(), acctBankId);
                }
            }
        }
        // Reached when the status is unusable, or when there is no direct permission and no
        // matching relation.
        return false;
    }

    /**
     * 获取用币pks
     *
     * @param acctBankId
     * @return
     */
    public static Set<Long> getCurrencyPks(long acctBankId){
        // Delegates to the entity-name overload with "bd_accountbanks".
        return getCurrencyPks("bd_accountbanks", Collections.singletonList(acctBankId));
    }

    /**
     * 获取用币pks
     * @param acctBankId
     * @return
     */
    public static Set<Long> getCurrencyPks(List<Long> acctBankId){
        // Same delegation, for several account ids.
        return getCurrencyPks("bd_accountbanks", acctBankId);
    }

    public static Set<Long> getCurrencyPks(String acctEntityName, List<Long> acctIds){
        // Querying the multi-select currency sub-field gives one row per account-currency pair.
        // Only enabled currencies pass. The set merges repeats: two accounts that both hold the
        // same currency add one id.
        DynamicObjectCollection queryAcctColl = QueryServiceHelper.query(acctEntityName, "id,currency.fbasedataid.id,currency.fbasedataid.enable",
        new QFilter[]{
                new QFilter("id", QCP.in, acctIds),
                new QFilter("currency.fbasedataid.enable", QCP.equals, '1')},null);
        Set<Long> currencyIdSet = new HashSet<Long>(queryAcctColl.size());
        for (int i = 0; i < queryAcctColl.size(); i++) {
            DynamicObject acctObj = queryAcctColl.get(i);
            currencyIdSet.add(acctObj.getLong("currency.fbasedataid.id"));
        }
        return currencyIdSet;
    }

    public static Set<Long> getBanks(String acctEntityName, List<Long> acctIds){
        // Returns the set of bank ids for the given accounts in the named entity. Unlike
        // getCurrencyPks, no enable condition is applied.
        DynamicObjectCollection queryAcctColl = QueryServiceHelper.query(acctEntityName, "id,bank.id",
                new QFilter[]{
                        new QFilter("id", QCP.in, acctIds)
                },null);
        Set<Long> bankIdSet = new HashSet<Long>(queryAcctColl.size());
        for (int i = 0; i < queryAcctColl.size(); i++) {
            DynamicObject acctObj = queryAcctColl.get(i);
            bankIdSet.add(acctObj.getLong("bank.id"));
        }
        return bankIdSet;
    }

    /**
     * 获取默认账户
     *
     * @param orgId
     * @param fieldName
     * @return
     */
    public static DynamicObject getDefaultAccount(Long orgId,String fieldName){
        // An account matches when it was created by orgId, has status "normal", and has the
        // caller-named boolean field equal to "1".
        QFilter[] usableAccountFilter = {getCreateOrgFilter(orgId),getUsableFilter(),new QFilter(fieldName,"=","1")};
        DynamicObject account=BusinessDataServiceHelper.loadSingle("bd_accountbanks",
                "id",usableAccountFilter);
        if(account!=null){
            // The first load fetched only the id. The account is reloaded with all fields through
            // the cache before it is returned.
            account=BusinessDataServiceHelper.loadSingleFromCache(account.getPkValue(), "bd_accountbanks");
        }
        return account;
    }


    /**
     * 根据银行卡号查询账户
     *
     * @param accountNumber
     * @return
     */
    public static DynamicObject getAccountByNumber(String accountNumber){
        QFilter[] filters = {new QFilter(BANKACCOUNTNUMBER,"=",accountNumber)};
        // Exact match on the account number field, read through the cache.
        DynamicObject account = BusinessDataServiceHelper.loadSingleFromCache("bd_accountbanks",filters);
        return account;
    }


    /**
     * 获取银行账户使用组织
     *
     * @param accountId
     * @return
     */
    public static List<Long> getUseCompanies(long accountId) {
        DynamicObject account = QueryServiceHelper.queryOne("bd_accountbanks","company", new QFilter("id", QCP.equals, accountId).toArray());
        // Reads the single company field and wraps it in a list. It does not consult the use-org
        // table the way getUserAuthorityOrgs does.
        return Collections.singletonList(account.getLong("company"));
    }

    /**
     * @param orgIds 组织pk集合
     * @return
     */
    public static QFilter[] getUsableAccountFilter(Collection<Long> orgIds,boolean isSetBankInterface){
        // Scopes by the company field, not the base-data permission filter, and adds status
        // "normal". When isSetBankInterface is true, it also requires issetbankinterface = true.
        return isSetBankInterface ? new QFilter[] { getOrgFilter(orgIds), getUsableFilter(), getSetEbFilter() } : new QFilter[] { getOrgFilter(orgIds), getUsableFilter() };
    }

    /**
     * @param orgId 组织pk
     * @return
     */
    public static QFilter[] getUsableAccountFilter(long orgId){
        // Permission-scoped filter for one org plus status "normal".
        return new QFilter[] { getAccountBankFilterByOrg(orgId), getUsableFilter()};
    }

    /**
     * @param orgIds 组织pk集合
     * @return
     */
    public static QFilter[] getUsableAccountFilter(Collection<Long> orgIds){
        // Permission-scoped filter for several orgs (OR-combined) plus status "normal".
        return new QFilter[] { getAccountBankFilterByOrg(orgIds), getUsableFilter()};
    }

    /**
     * 获取可用银行账户Filter
     *
     * @return
     */
    public static QFilter getUsableFilter() {
        // Matches only "normal"; accounts in "freeze" do not pass this filter.
        return new QFilter("acctstatus", QCP.equals, ENUM_STATUS_NORMAL);
    }

    /**
     * @param orgIds 组织pk集合
     * @return
     */
    public static QFilter[] getAccountFilter(Collection<Long> orgIds){
        // Scopes by the company field only, with no status condition.
        return new QFilter[] { getOrgFilter(orgIds) };
    }

    /**
     * @param orgIds 组织pk集合
     * @return
     */
    public static QFilter[] getAccountFilterForOwn(Collection<Long> orgIds){
        // Scopes by the creating org only, with no status condition.
        return new QFilter[] { getCreateOrgFilter(orgIds) };
    }

    /**
     * @param orgId 组织pk集合
     * @return
     */
    public static QFilter[] getAccountFilterForOwn(long orgId){
        // Single-org form of the creating-org filter, using equality instead of "in".
        return new QFilter[] { getCreateOrgFilter(orgId) };
    }

    /**
     * The three private builders differ only in field (company or createorg) and operator (in or
     * equals).
     */
    private static QFilter getOrgFilter(Collection<Long> orgIds) {
        return new QFilter("company", QCP.in, orgIds);
    }
    private static QFilter getCreateOrgFilter(Collection<Long> orgIds) {
        return new QFilter("createorg", QCP.in, orgIds);
    }
    private static QFilter getCreateOrgFilter(long orgId) {
        return new QFilter("createorg", QCP.equals, orgId);
    }
    private static QFilter getSetEbFilter(){
        // Uses a boolean true value rather than the "1" string used in getDefaultAccount.
        return new QFilter(ISSETBANKINTERFACE,QCP.equals,true);
    }

    /**
     * 返回组织的Filter
     * @param orgIds 组织
     * @return QFilter 返回的是组织数据的所的Filter
     */
    public static QFilter getCheckCompanyFilter(Collection<Long> orgIds) {
        // 获取组织的数据范围
        return new QFilter("company", QCP.in, orgIds);
    }

    /**
     * 获取账号加*标识
     *
     * @param value
     * @return
     */
    public static String getBankNumberEncryptDisplay(String value){
        // Values shorter than 9 characters are fully masked with one asterisk per character. For
        // example, "12345678" becomes "********".
        if(value.length()<9){
            return String.join("",Collections.nCopies(value.length(),"*"));
        }
        String preStr=value.substring(0,4);
        String endStr=value.substring(value.length() - 4, value.length());
        // Keeps the first 4 and last 4 characters, with exactly 4 asterisks between them whatever
        // the length. "6222021234567890" becomes "6222****7890", and "123456789" becomes
        // "1234****6789", hiding only the "5".
        return String.format("%s%s%s",preStr,String.join("",Collections.nCopies(4,"*")),endStr);
    }

    /**
     * 判断银行账户是否为关闭中或已关闭
     *
     * @param acctBankId
     * @return
     */
    public static boolean isClosed(long acctBankId){
        DynamicObject account = QueryServiceHelper.queryOne("bd_accountbanks", "id,acctstatus", new QFilter("id", QCP.equals, acctBankId).toArray());
        // "closing" and "closed" both count as closed.
        return "closing".equals(account.getString("acctstatus")) || "closed".equals(account.getString("acctstatus"));
    }

    /**
     * 银行账户币种过滤
     *
     * @param currency
     * @return
     */
    public static QFilter getCurrencyFilter(DynamicObject currency) {
        if (currency != null ) {
            return new QFilter("currency.fbasedataid.id", "=", currency.getPkValue());
        }
        // Returns null when no currency is given, so callers must leave it out of their filter
        // arrays.
        return null;
    }

    /**
     * 获取当前单据的可选入拨款账户集合
     * 根据基础资料的过滤方案 数据权限过滤 进行过滤
     *
     * @param orgID
     * @return
     */
    public static QFilter getAccountBankFilterByOrg(Long orgID) {
        // 获取组织的数据范围
        return BaseDataServiceHelper.getBaseDataFilter("bd_accountbanks", orgID);
    }

    /**
     * getAccountBankFilterByOrg的 多组织+OR方式
     *
     * @param orgIDs
     * @return
     */
    public static QFilter getAccountBankFilterByOrg(Collection<Long> orgIDs) {
        // 获取组织的数据范围，多个pk之间的关系为or
        return BaseDataServiceHelper.getBaseDataFilter("bd_accountbanks", new ArrayList<>(orgIDs),true);
    }

    /**
     *  获取对应的银行账户信息
     * @param orgID
     * @return
     */
    public static DynamicObject[] getAccountBanksByOrg(Long orgID){
        // 获取组织的账户对象
        QFilter qFilter = getAccountBankFilterByOrg(orgID);
        // Loads only the listed header fields for every account in the org's permission scope.
        return BusinessDataServiceHelper.load("bd_accountbanks", "id,company,openorg,createorg,bankaccountnumber", new QFilter[] { qFilter });
    }

    /**
     * 校验银行账户是否有权限
     * @param orgId 组织pk
     * @param acctBankId 银行账户pk
     * @return
     */
    public static boolean validateAccountAuthByOrg(long orgId,long acctBankId){
        QFilter qFilter = getAccountBankFilterByOrg(orgId);
        // Narrows the permission filter to the one account id, again changing qFilter in place.
        qFilter.and(new QFilter("id", "=", acctBankId));
        DynamicObject[] accountBanks = BusinessDataServiceHelper.load("bd_accountbanks", "id", new QFilter[] { qFilter });
        // True when at least one row is found, meaning the account lies inside the org's scope.
        return (accountBanks.length > 0) ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * 获取自己创建可用银行账户Filter
     *
     * @return
     */
    public static QFilter[] getCreateOrgAccountFilter(long orgId) {
        // Same result as the collection overload given a one-element list: created by orgId and
        // status "normal".
        return new QFilter[] { getCreateOrgFilter(Collections.singletonList(orgId)), getUsableFilter() };
    }

    /**
     * 指定企业创建的银行账户范围
     *
     * @param orgIds
     * @return
     */
    public static QFilter[] getCreateOrgAccountFilter(Collection<Long> orgIds) {
        return new QFilter[] { getCreateOrgFilter(orgIds), getUsableFilter() };
    }

    /**
     *  判断银行账号是否是自己创建
     * @param accountBank
     * @param org
     * @return
     */
    public static boolean isAuthorityAccount(DynamicObject accountBank, DynamicObject org){
        if(accountBank ==null || org ==null){
            return false;
        }else {
            // Compares the primitive ids of the org and of the account's createorg, so two equal
            // ids give true even when they come from different objects.
            if(org.getLong("id")==accountBank.getDynamicObject("createorg").getLong("id")) {
                return true;
            }else{
                return false;
            }
        }
    }

    /**
     * 获取中间表
     * 中间表名字为entity_name_u（外面加一个t_），字段为fdataid 和fuseorgid
     *
     * @param accountBankId
     * @return
     */
    public static Set<Long> getUserAuthorityOrgs(Long accountBankId){
        StringBuilder sql = new StringBuilder();
        // Raw SQL on the use-org table of bd_accountbanks. The account id is a bound parameter,
        // not concatenated into the text.
        sql.append("select fuseorgid from ").append("t_bd_accountbanks_u").append(" where fdataid= ?");
        BillEntityType dt = (BillEntityType) EntityMetadataCache.getDataEntityType("bd_accountbanks") ;
        ResultSetHandler<Set<Long>> action = new ResultSetHandler<Set<Long>>()
        {
            public Set<Long> handle(ResultSet rs) throws Exception {
                Set<Long> list = new HashSet<>(10);
                while (rs.next()) {
                    list.add(rs.getLong("fuseorgid"));
                }
                return list;
            }

        };
        // Routes the query with the entity's own DB route key, so it runs against the database
        // that holds bd_accountbanks. Each returned fuseorgid is added to the set.
        Set<Long> result = DB.query(DBRoute.of(dt.getDBRouteKey()), sql.toString(), new Object[] { accountBankId }, action);
        return result;
    }

    /**
     * 获取中间表
     * 中间表名字为entity_name_u（外面加一个t_），字段为fdataid 和fuseorgid
     *
     * @param accountBankId
     * @return key=银行账号 value:权限有权的组织ID
     */
    public static Map<Long,Set<Long>> getUserAuthorityOrgsByAccIds(Set<Long> accountBankId,Set<Long> orgIds){

        StringJoiner askStringJoiner = new StringJoiner(",");
        // Adds one "?" per account id. Three ids give "fdataid in (?,?,?)".
        IntStream.rangeClosed(1, accountBankId.size()).forEach((i) -> {
            askStringJoiner.add("?");
        });
        String ksql="select fuseorgid,fdataid from "+"t_bd_accountbanks_u "+" where fdataid in ("+askStringJoiner.toString()+")";

        BillEntityType dt = (BillEntityType) EntityMetadataCache.getDataEntityType("bd_accountbanks") ;
        ResultSetHandler<Map<Long,Set<Long>>> action = new ResultSetHandler<Map<Long,Set<Long>>>()
        {
            public Map<Long,Set<Long>> handle(ResultSet rs) throws Exception {
                Map<Long,Set<Long>> mapOfAccAndOrg = new HashMap<>();

                // Groups rows by account id. Accounts with no use-org rows never appear as keys,
                // which is why callers read the map with getOrDefault.
                while (rs.next()) {
                    Long dataid = rs.getLong("fdataid");
                    Long useorgid = rs.getLong("fuseorgid");
                    if(mapOfAccAndOrg.containsKey(dataid)){
                        mapOfAccAndOrg.get(dataid).add(useorgid);
                    }else{
                        Set<Long> orgIdSet = new HashSet<>();
                        orgIdSet.add(useorgid);
                        mapOfAccAndOrg.put(dataid,orgIdSet);
                    }
                }
                return mapOfAccAndOrg;
            }

        };
        // The parameters come from the same set as the placeholders, so their count matches the
        // number of "?".
        Map<Long,Set<Long>> result = DB.query(DBRoute.of(dt.getDBRouteKey()), ksql, accountBankId.toArray(new Object[0]), action);
        return result;
    }

    /**
     * Joins the ids with commas and then cuts off the last comma. For example, {1,2,3} gives
     * "1,2,3,", which becomes "1,2,3".
     */
    private static String getString(Set<Long> accountBankId) {
        StringBuilder sb = new StringBuilder();
        for(Long accountBank:accountBankId){
            sb.append(accountBank);
            sb.append(",");
        }
        String str = sb.toString();
        str = str.substring(0,str.lastIndexOf(","));
        return str;
    }

    /**
     *  获取对应的银行账户信息
     *  创建组织的银行账户
     *
     *
     * @param orgID
     * @return
     */
    public static DynamicObject[] getAccountBanksByCreateOrg(Long orgID){
        // Accounts created by orgID with status "normal", with only the listed header fields
        // loaded.
        QFilter[] qFilter = getCreateOrgAccountFilter(orgID);
        return BusinessDataServiceHelper.load("bd_accountbanks", "id,company,openorg,createorg,bankaccountnumber", qFilter );
    }

    /**
     * Result keys come in two forms: the plain account id mapped to FALSE when the account is
     * unusable, and "accountId_orgId" mapped to TRUE for each org in orgIds that may use it.
     * Accounts are filtered first by status, then by direct use-org permission, and then through
     * "accounting2capital" relations from the requested orgs.
     */
    public static Map<String, Boolean> isEntrustCanUseAccounts(Set<Long> orgIds,Set<Long> acctBankIds,
                                                               Map<Long,Set<Long>>  accBankIdAndOrgIdMap){
        Map<String, Boolean> accBankBoolMap = new HashMap<>();
        Set<String> acctstatusSet = new HashSet<>();
        acctstatusSet.add(ENUM_STATUS_NORMAL);
        acctstatusSet.add("freeze");

        QFilter qFilter=new QFilter("id",QCP.in,acctBankIds);
        QFilter qFilter1 = new QFilter("acctstatus", QCP.in, acctstatusSet);
        // Builds a single condition: the id is in the set and the status is "normal" or "freeze".
        QFilter qFilter2 = qFilter.and(qFilter1);
        //账户状态是否可用
        long startTime1 = System.currentTimeMillis();
        log.info(" acctstatus  start:"+startTime1);
        log.info(" acctstatus  orgIds is:"+SerializationUtils.toJsonString(orgIds));
        log.info(" acctstatus  acctBankIds is:"+SerializationUtils.toJsonString(acctBankIds));
        DynamicObjectCollection accounts = QueryServiceHelper.query("bd_accountbanks", "id,company,acctstatus", qFilter2.toArray());
        log.info(" acctstatus  end:"+(System.currentTimeMillis()-startTime1));
        Set<Long> theNextacctBankIds = accounts.stream().map(e -> e.getLong("id")).collect(Collectors.toSet());
        log.info(" acctstatus  theNextacctBankIds is:"+SerializationUtils.toJsonString(theNextacctBankIds));
        // Ids that the status query did not return (missing, or in another status) are marked
        // FALSE under their plain id.
        for (Long bankId:acctBankIds){
            if(!theNextacctBankIds.contains(bankId)){
                accBankBoolMap.put(String.valueOf(bankId), Boolean.FALSE);
            }
        }
        if(theNextacctBankIds.size()>0){
            //账户权限是否可用
            Set<Long> theLastSet = validateAccountAuthByOrgs(orgIds, theNextacctBankIds, accBankBoolMap, false,new HashMap<Long, Set<Long>>());
            log.info(" acctstatus  theLastSet is:"+SerializationUtils.toJsonString(theLastSet));
            log.info(" acctstatus  orgIds after validateAccountAuthByOrgs is:"+SerializationUtils.toJsonString(orgIds));
            if(theLastSet.size()>0){
                //获取资金权组织
                Map<Long, DynamicObject> orgIdAndToorgMap = new HashMap<>();
                Map<Long, Set<Long>> orgIdAndFromOrgIdMap = new HashMap<>();
                // Loads the preset "accounting2capital" relations that start from any requested
                // org, to build a map from target org to source orgs.
                QFilter fromOrgFilter = new QFilter("fromorg", "in", orgIds);
                QFilter numberFilter = new QFilter("typerelation.number", "=", "accounting2capital");
                QFilter isPreSetFilter = new QFilter("typerelation.ispreset", "=", "1");
                QFilter[] qFilters = fromOrgFilter.and(numberFilter).and(isPreSetFilter).toArray();
                getToorgData(orgIdAndToorgMap, orgIdAndFromOrgIdMap, qFilters);
                log.info(" acctstatus  orgIdAndFromOrgIdMap is:"+SerializationUtils.toJsonString(orgIdAndFromOrgIdMap));
                // Second pass, run only when some relation exists. Each remaining account is
                // matched through its use orgs back to the requested source orgs.
                if(orgIdAndFromOrgIdMap.size()>0){
                    Set<Long> resultSet = validateAccountAuthByOrgs(orgIds, theLastSet, accBankBoolMap, true, orgIdAndFromOrgIdMap);
                    log.info("resultSet size is:"+resultSet.size());
                }else {
                    // With no relation at all, every account still left has no path to permission
                    // and is marked FALSE.
                    for (Long accBankId : theLastSet) {
                        accBankBoolMap.put(String.valueOf(accBankId), Boolean.FALSE);
                    }
                }
            }
        }
        return accBankBoolMap;
    }

    private static void getToorgData(Map<Long, DynamicObject> orgIdAndToorgMap, Map<Long, Set<Long>> orgIdAndFromOrgIdMap, QFilter[] qFilters) {
        Long startTime1 = System.currentTimeMillis();
        log.info(" getToorgData  start:"+startTime1);
        // Loads only the toorg and fromorg references of the matching relations.
        DynamicObject[] orgRelations = BusinessDataServiceHelper.load("bos_org_orgrelation", "toorg,fromorg", qFilters);
        log.info(" getToorgData  end:"+(System.currentTimeMillis()-startTime1));
        // Groups relations by source org id, and only the first relation of each group is used.
        // Each source org therefore maps to one target org, while one target can gather several
        // sources.
        Map<Long, List<DynamicObject>> orgIdSet = Arrays.stream(orgRelations).collect(Collectors.groupingBy(e->e.getDynamicObject("fromorg").getLong("id")));
        for (Map.Entry<Long, List<DynamicObject>> entry : orgIdSet.entrySet()) {
            DynamicObject data = entry.getValue().get(0);
            orgIdAndToorgMap.put(entry.getKey(),data);
            orgIdAndFromOrgIdMap.computeIfAbsent(data.getDynamicObject("toorg").getLong("id"), k -> new HashSet<>()).add(entry.getKey());
        }
    }

    /**
     * Fills accBankBoolMap in place and returns the accounts that stayed without permission, but
     * only on the first pass; on the last pass those accounts are marked FALSE and the returned
     * set stays empty.
     */
    public static Set<Long> validateAccountAuthByOrgs(Set<Long> orgIds,Set<Long> acctBankIds,
                                                      Map<String, Boolean> accBankBoolMap,
                                                      Boolean isLasTime,Map<Long, Set<Long>> orgIdAndFromOrgIdMap) {
        Set<Long> theLastSet = new HashSet<>();
        // Reads the use orgs of every account in one SQL query.
        Map<Long,Set<Long>>  accountUseOrgsMap = getUserAuthorityOrgsByAccIds(acctBankIds, orgIds);
        log.info(" acctstatus  accountUseOrgsMap is:"+SerializationUtils.toJsonString(accountUseOrgsMap));
        for(Long accountBankId:acctBankIds){
            boolean hasAuth = false;
            for(Long useOrgId:accountUseOrgsMap.getOrDefault(accountBankId, Collections.emptySet())){
                // On the first pass, the org tested is the use org itself. On the last pass, it is
                // each source org related to that use org. For example, account 10 used by org 5,
                // with relation 1→5 and orgIds {1}, gives the key "10_1" = TRUE.
                for(Long orgId:isLasTime ? orgIdAndFromOrgIdMap.getOrDefault(useOrgId, Collections.emptySet()) : Collections.singleton(useOrgId)){
                    if(orgIds.contains(orgId)){
                        // The key joins account and org, so one account can be TRUE for several
                        // orgs at once.
                        String keyStr = accountBankId+"_"+orgId;
                        accBankBoolMap.put(keyStr,Boolean.TRUE);
                        hasAuth = true;
                    }
                }
            }
            // An account with no matching org is kept for the relation pass (first pass) or marked
            // FALSE under its plain id (last pass).
            if(!hasAuth){
                if(!isLasTime){
                    theLastSet.add(accountBankId);
                }else{
                    //账户没有权限
                    log.info(" validateAccountAuthByOrgs  accountBankId false:"+accountBankId);
                    accBankBoolMap.put(String.valueOf(accountBankId), Boolean.FALSE);
                }
            }
        }
        return theLastSet;
    }

    public static void deleteIfmInnerBill(Set<Long> ifmBillId){

        String targetEntityName = "ifm_accountacceptancebill";
        // When the id set is empty, nothing is queried or deleted.
        if(EmptyUtil.isNoEmpty(ifmBillId)){
            QFilter qFilter= new QFilter("id", "in", ifmBillId);
            // Keeps only bills whose billstatus is "A"; bills in other statuses are left alone.
            qFilter.and("billstatus","=","A");
            DynamicObjectCollection existTargetBills = QueryServiceHelper.query(targetEntityName, "id",qFilter.toArray());
            if(existTargetBills.size()>0){
                // Replaces the local reference with the filtered ids; the caller's set is not
                // changed.
                ifmBillId = existTargetBills.stream().map(d->d.getLong("id")).collect(Collectors.toSet());

                log.info(" deleteIfmInnerBill  ifmBillId is:{}",ifmBillId);
                TmcOperateServiceHelper.execOperate("delete", targetEntityName,
                        ifmBillId.toArray(), OperateOption.create(), true);
            }
        }
    }

    /**
     * 获取已被选用于电子支付功能的账户集合
     *
     * @param currentAcctId
     * @return
     */
    public static Set<Long> getElecPaymentRelatedAcctIds(Long currentAcctId){
        // 已启用电子支付的银行账户
        Map<Object, DynamicObject> elecPaymentMap = BusinessDataServiceHelper.loadFromCache("am_accountbank","id, iselecpayment, relatedsettleacct",
                new QFilter[]{new QFilter("iselecpayment", QCP.equals, true),
                        new QFilter("acctstatus", QCP.not_equals, BankAcctStatusEnum.CLOSED.getValue()),
                        new QFilter("id", QCP.not_equals, currentAcctId)});

        // Collects the related settlement accounts of every am_accountbank that has electronic
        // payment enabled, is not closed and is not currentAcctId. Each entry of the multi-select
        // field contributes one account id.
        Set<Long> acctSet = elecPaymentMap.values().stream()
                .flatMap(acct -> acct.getDynamicObjectCollection("relatedsettleacct").stream()
                        .map(relatedAcct -> relatedAcct.getDynamicObject("fbasedataid").getLong("id")))
                .collect(Collectors.toSet());
        // 开户申请中启用电子支付的账户
        DynamicObjectCollection openingAccts = QueryServiceHelper.query("am_accopenbill", "id, iselecpayment, relatedsettleacct.fbasedataid.id",
                new QFilter[]{new QFilter("iselecpayment", QCP.equals, true),
                        new QFilter("billstatus", QCP.not_equals, OpenAcctBillStatusEnum.E.getValue()),
                        new QFilter("billstatus", QCP.not_equals, OpenAcctBillStatusEnum.G.getValue()),
                        new QFilter("billstatus", QCP.not_equals, OpenAcctBillStatusEnum.C.getValue()),
                        new QFilter("id", QCP.not_equals, currentAcctId)});
        // Adds the related settlement accounts from opening applications that have electronic
        // payment enabled and whose billstatus is none of E, G or C, excluding the application
        // whose id equals currentAcctId. The query returns one row per related account.
        acctSet.addAll(openingAccts.stream().map(acct -> acct.getLong("relatedsettleacct.fbasedataid.id")).collect(Collectors.toSet()));
        return acctSet;
    }

    /**
     * Does the same as updateInnerAcctStatus, but takes the inner account ids directly instead of
     * following bill references. An empty set does nothing.
     */
    public static void setInnerAcctStatus(Set<Long> innerAcctId, String acctStatus){
        if (!CollectionUtils.isEmpty(innerAcctId)) {
            DynamicObject[] innerAccountsAllFields = BusinessDataServiceHelper.load(innerAcctId.toArray(), EntityMetadataCache.getDataEntityType("ifm_inneracct"));
            for (DynamicObject innerAccountsAllField : innerAccountsAllFields) {
                innerAccountsAllField.set(ACCTSTATUS, acctStatus);
            }
            TmcOperateServiceHelper.execOperate("save", "ifm_inneracct", innerAccountsAllFields, OperateOption.create());
        }
    }
}
