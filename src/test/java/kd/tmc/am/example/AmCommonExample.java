/*
 * Head is the org of the init, of both accounts and of the journal line, so every helper call
 * below is about that one org. The init starts at the first period and is current at the third.
 * Moving on saves the new current period, so getOriginPeriods, which is called after the move,
 * lists up to the moved period. Only busy has a bd_accountbanks record with its id and a journal
 * line, while quiet has neither, and both accounts then go to the transfer check together.
 */
package kd.tmc.am.example;

import java.math.BigDecimal;
import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.am.common.Records;
import kd.tmc.am.common.helper.AccountBankHelper;
import kd.tmc.am.common.helper.BankAcctManageHelp;
import kd.tmc.am.common.helper.PeriodHelper;
import kd.tmc.am.common.helper.SystemStatusCtrolHelper;

/**
 * Saves two orgs, a year of periods, a cashier init and two accounts through the platform stand-in,
 * then prints what the library computes from them.
 */
public class AmCommonExample {

    public static void main(String[] args) {
        DynamicObject head = Records.save("bos_org", "number", "HQ", "name", "总部");
        DynamicObject branch = Records.save("bos_org", "number", "BR", "name", "分公司");
        DynamicObject[] periods = Records.monthPeriods(Records.save("bd_periodtype", "number", "natural"), 2026);
        DynamicObject cny = Records.save("bd_currency", "number", "CNY", "name", "人民币", "enable", true);
        // The period type is read from the first saved period, so the init and the periods share
        // one period type record.
        Records.save("cas_cashmgtinit", "org", head, "periodtype", periods[0].get("periodtype"), "isfinishinit", true,
                "startperiod", periods[0], "currentperiod", periods[2], "standardcurrency", cny);
        DynamicObject busy = Records.save("am_accountbank", "number", "6222020200112233", "company", head,
                "currency", Records.multi(cny));
        DynamicObject quiet = Records.save("am_accountbank", "number", "6222020200114455", "company", head,
                "currency", Records.multi(cny));
        // This record is saved with busy's primary key, so it and busy share an id. Quiet has no
        // such record.
        Records.save("bd_accountbanks", "id", busy.getPkValue(), "company", head, "currency", Records.multi(cny));
        // Only busy gets a bank journal line, dated in February of the saved year.
        Records.save("cas_bankjournal", "org", head, "accountbank", busy, "currency", cny, "bookdate", Records.date("2026-02-10"),
                "debitamount", new BigDecimal("1200.00"));
        long org = head.getLong("id");

        // The date lies inside the twelve periods saved for 2026.
        System.out.println("Period of 2026-05-20: " + PeriodHelper.getPeriodByDate(org, Records.date("2026-05-20")).getString("number"));
        System.out.println("Cashier init finished: " + SystemStatusCtrolHelper.isFinishInit(org));
        // The current period is periods[2], not the year's last period, so the move gives a period
        // instead of the null given past the end of the saved year.
        System.out.println("Current period moved to: " + SystemStatusCtrolHelper.moveToNextPeriod(org).getString("number"));
        System.out.print("Periods from start to current:");
        // This runs after the move, so the list ends at the period just saved as current.
        PeriodHelper.getOriginPeriods(org).forEach(p -> System.out.print(" " + p.getString("number")));
        System.out.println();
        // The account number is masked before printing, and the count is of the currencies held by
        // busy's multi-value currency field.
        System.out.println("Currencies of " + AccountBankHelper.getBankNumberEncryptDisplay(busy.getString("number")) + ": "
                + AccountBankHelper.getCurrencyPks(busy.getLong("id")).size());
        // Both accounts are checked in one call for moving management to branch.
        System.out.println("Management transfer to " + branch.getString("name") + ": "
                + BankAcctManageHelp.changeManegeCheck(Arrays.asList(busy.getLong("id"), quiet.getLong("id")), branch));
    }
}
