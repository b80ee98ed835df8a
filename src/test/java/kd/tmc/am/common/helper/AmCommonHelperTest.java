/*
 * Checks that AmCommonHelper.getBillIdByBillNo finds an id by the number each entity uses and
 * gives 0 when nothing matches. For am_accountbank the lookup goes by bank account number, not the
 * number field, and the two loan-contract entities both read cfm_loancontractbill but each finds
 * contracts of one loan type only.
 */
package kd.tmc.am.common.helper;

import static kd.tmc.am.common.Records.save;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AmCommonHelperTest {

    @Test
    void findsBillIdsByTheirNumbers() {
        long acct = save("am_accountbank", "bankaccountnumber", "6222001", "number", "A-1").getLong("id");
        save("am_accountbank", "bankaccountnumber", "6222002", "number", "A-2");
        long finOrg = save("bd_finorginfo", "number", "FI-01").getLong("id");
        long bankLoan = save("cfm_loancontractbill", "billno", "LC-1", "loantype", "loan").getLong("id");
        long entrustLoan = save("cfm_loancontractbill", "billno", "LC-2", "loantype", "entrust").getLong("id");
        long deposit = save("cim_deposit", "billno", "D-1").getLong("id");

        assertEquals(acct, AmCommonHelper.getBillIdByBillNo("am_accountbank", "6222001"));
        assertEquals(0L, AmCommonHelper.getBillIdByBillNo("am_accountbank", "A-1"));
        assertEquals(finOrg, AmCommonHelper.getBillIdByBillNo("bd_finorginfo", "FI-01"));
        // The _bl_l name finds the loan contract and the _ic_l name the entrust contract, each
        // giving 0 for the other.
        assertEquals(bankLoan, AmCommonHelper.getBillIdByBillNo("cfm_loancontract_bl_l", "LC-1"));
        assertEquals(0L, AmCommonHelper.getBillIdByBillNo("cfm_loancontract_bl_l", "LC-2"));
        assertEquals(entrustLoan, AmCommonHelper.getBillIdByBillNo("cfm_loancontract_ic_l", "LC-2"));
        assertEquals(0L, AmCommonHelper.getBillIdByBillNo("cfm_loancontract_ic_l", "LC-1"));
        assertEquals(deposit, AmCommonHelper.getBillIdByBillNo("cim_deposit", "D-1"));
        assertEquals(0L, AmCommonHelper.getBillIdByBillNo("cim_deposit", "D-2"));
    }
}
