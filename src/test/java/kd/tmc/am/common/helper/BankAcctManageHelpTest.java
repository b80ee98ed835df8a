/*
 * Exercises the checks made before bank-account management moves to another organisation and
 * before an account is closed. The transfer test saves a source organisation with a
 * cash-management init, three accounts and the bills or journal rows that mark two of them. It
 * then calls changeManegeCheck against targets whose period is equal, earlier or missing. The
 * close test switches on the company's app parameters one at a time and expects bankAcctCloseCheck
 * to return one message per enabled control item, in a fixed order.
 */
package kd.tmc.am.common.helper;

import static kd.tmc.am.common.Records.date;
import static kd.tmc.am.common.Records.multi;
import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.tmc.am.common.Records;
import kd.tmc.am.common.resource.AmBizResource;

class BankAcctManageHelpTest {

    /**
     * Saves an organisation and, only when a period is given, a cas_cashmgtinit row with that
     * current period and a CNY standard currency; a null period leaves the organisation without
     * cash init, which the T3 and N cases rely on.
     */
    private static DynamicObject orgWithPeriod(String number, DynamicObject period) {
        DynamicObject org = save("bos_org", "number", number, "name", "Org " + number);
        if (period != null) {
            save("cas_cashmgtinit", "org", org, "currentperiod", period, "standardcurrency", save("bd_currency", "number", "CNY"));
        }
        return org;
    }

    @Test
    void transferIsRefusedPerAccount() {
        DynamicObject[] periods = Records.monthPeriods(save("bd_periodtype", "number", "natural"), 2026);
        DynamicObject source = orgWithPeriod("S", periods[2]);
        DynamicObject cny = save("bd_currency", "number", "CNY");
        long referenced = save("am_accountbank", "number", "R", "company", source, "currency", multi(cny)).getLong("id");
        long balance = save("am_accountbank", "number", "B", "company", source, "currency", multi(cny)).getLong("id");
        long clean = save("am_accountbank", "number", "C", "company", source, "currency", multi(cny)).getLong("id");
        // The March receipt bill marks R as referenced, while C's February bill produces no
        // message for C when the target is T1.
        save("cas_recbill", "accountbank", BusinessDataServiceHelper.loadSingle(referenced, "am_accountbank"), "bizdate", date("2026-03-05"));
        save("cas_recbill", "accountbank", BusinessDataServiceHelper.loadSingle(clean, "am_accountbank"), "bizdate", date("2026-02-05"));
        save("cas_bankjournal", "org", source, "accountbank", BusinessDataServiceHelper.loadSingle(balance, "am_accountbank"),
                "currency", cny, "bookdate", date("2026-02-01"), "debitamount", new BigDecimal("100"));
        List<Long> ids = Arrays.asList(referenced, balance, clean);

        Map<Long, String> expected = new HashMap<>();
        expected.put(referenced, "当前银行账户R存在引用单据，不能进行管理权转让");
        expected.put(balance, "当前银行账户B日记余额不为零，不能进行管理权转让");
        // With T1 on the source's period, only R and B are reported; the map holds one message per
        // failing account and no entry for passing ones.
        assertEquals(expected, BankAcctManageHelp.changeManegeCheck(ids, orgWithPeriod("T1", periods[2])));

        // Only C's entry changes in the later calls, so R and B keep their reference and balance
        // messages whatever the target's period.
        expected.put(clean, "当前银行账户C目标创建组织的当前期间小于原创建组织当前期间，不能进行管理权转让。");
        assertEquals(expected, BankAcctManageHelp.changeManegeCheck(ids, orgWithPeriod("T2", periods[1])));
        expected.put(clean, "目标管理权组织“Org T3”未完成出纳初始化，请处理。");
        assertEquals(expected, BankAcctManageHelp.changeManegeCheck(ids, orgWithPeriod("T3", null)));

        // An empty id list or a null target returns null rather than an empty map.
        assertNull(BankAcctManageHelp.changeManegeCheck(Collections.emptyList(), source));
        assertNull(BankAcctManageHelp.changeManegeCheck(ids, null));
        // comparePeriod yields an empty string when its first organisation is null or has no cash
        // init, and when the second organisation's period (periods[3]) is later than the first's
        // (periods[2]).
        assertEquals("", BankAcctManageHelp.comparePeriod(null, source, "C"));
        assertEquals("", BankAcctManageHelp.comparePeriod(orgWithPeriod("N", null), source, "C"));
        assertEquals("", BankAcctManageHelp.comparePeriod(source, orgWithPeriod("T4", periods[3]), "C"));
    }

    @Test
    void closeCheckFollowsTheCompanysParameters() {
        DynamicObject company = orgWithPeriod("A", Records.monthPeriods(save("bd_periodtype", "number", "n"), 2026)[0]);
        DynamicObject cny = save("bd_currency", "number", "CNY");
        DynamicObject usd = save("bd_currency", "number", "USD");
        DynamicObject acct = save("am_accountbank", "number", "6222", "company", company, "currency", multi(cny, usd));
        save("cas_paybill", "billno", "PAY-1", "billstatus", "B", "payeracctbank", acct);
        save("cas_paybill", "billno", "PAY-0", "billstatus", "A", "payeracctbank", acct);
        save("cas_recbill", "billno", "REC-1", "billstatus", "C", "accountbank", acct);
        save("cas_bankjournal", "org", company, "accountbank", acct, "currency", usd, "ischeck", true,
                "debitamount", new BigDecimal("50"), "creditamount", new BigDecimal("20"));
        save("cas_bankstatement", "accountbank", acct, "ischeck", false);
        // Parameters are scoped to the am app and the account's company.
        AppParam param = new AppParam();
        param.setAppId(AppMetadataCache.getAppInfo("am").getId());
        param.setOrgId(company.getLong("id"));
        AmBizResource text = new AmBizResource();

        // No message comes back while the switch is unset, and none while only the switch is on
        // with no control items listed.
        assertEquals(Collections.emptyList(), BankAcctManageHelp.bankAcctCloseCheck(acct));
        SystemParamServiceHelper.setAppParameter(param, "bankacctclosectrl", true);
        assertEquals(Collections.emptyList(), BankAcctManageHelp.bankAcctCloseCheck(acct));
        // The item list is comma-delimited with leading and trailing commas. PAY-0 (status A) is
        // skipped, while PAY-1 (B) and REC-1 (C) are reported; the USD journal row (debit 50,
        // credit 20) and the unchecked statement give the two tips; no agent message appears
        // because no agent bill exists yet.
        SystemParamServiceHelper.setAppParameter(param, "bankacctclosectrlitem", ",pay,rec,agent,cashmgtinit,journalcheck,");
        assertEquals(Arrays.asList(text.getCloseacctExistpbill() + "PAY-1" + text.getCloseacctOpperror(),
                text.getCloseacctExistrbill() + "REC-1" + text.getCloseacctOprerror(), text.getTipCasamt(), text.getTipCascheck()),
                BankAcctManageHelp.bankAcctCloseCheck(acct));

        SystemParamServiceHelper.setAppParameter(param, "bankacctclosectrlitem", ",agent,journalcheck,");
        save("cas_agentpaybill", "billno", "AG-1", "billstatus", "E", "payeracctbank", acct);
        assertEquals(Arrays.asList(text.getCloseacctExistagentpbill() + "AG-1" + text.getCloseacctOpperror(), text.getTipCascheck()),
                BankAcctManageHelp.bankAcctCloseCheck(acct));
        // An account made with no fields and never saved yields an empty list.
        assertTrue(BankAcctManageHelp.bankAcctCloseCheck(Records.make("am_accountbank")).isEmpty());
    }
}
