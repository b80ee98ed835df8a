/*
 * Checks the static lookups of the account-management enums: getName turns a stored value into its
 * Chinese display name, LimitWayEnum and BillStrategyEnum turn a limit way or entry name into a
 * property name or model type, and an unknown key gives null instead of throwing.
 */
package kd.tmc.am.common.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class AmEnumsTest {

    @Test
    void namesByValueComeInChinese() {
        assertEquals("内部账户", AcctClassifyEnum.getName("I"));
        assertEquals("银行账户必须通过销户流程注销", AmParamEnum.getName("am002"));
        assertEquals("多选下拉列表", AmPropertyTypeEnum.getName("MUL_COM_BOX_PROP"));
        assertEquals("担保合同", AssociatedTypeEnum.getName("I"));
        assertEquals("收证登记", AssociateBillTypeEnum.getName("lc_receipt"));
        assertEquals("已销户", InnerAcctStatusEnum.getName("closed"));
        assertEquals("季限定", LimitWayEnum.getName("season"));
        assertEquals("开户复核中", OpenAcctBillStatusEnum.getName("R"));
        assertEquals("银行账户变更申请单", RelBillEnum.getName("am_changeapply"));
    }

    @Test
    void propsByEntry() {
        assertEquals("weeklylimit", LimitWayEnum.getLimitAmtProp("week"));
        // The single limit way has no count property, so this lookup gives an empty string; that
        // differs from the null an unknown key gives in the last test.
        assertEquals("", LimitWayEnum.getLimitCountProp("single"));
        assertEquals("limitbillstrategy", BillStrategyEnum.getBillStrategyProp("limitentry"));
        assertEquals("keepcheckopname", BillStrategyEnum.getCheckOpNameProp("keepentry"));
        assertEquals("overcheckopprop", BillStrategyEnum.getCheckOpProp("entry"));
        assertEquals("keep", BillStrategyEnum.getModelType("keepentry"));
    }

    @Test
    void unknownValueGivesNull() {
        assertNull(AcctClassifyEnum.getName("X"));
        assertNull(LimitWayEnum.getLimitAmtProp("hour"));
        assertNull(BillStrategyEnum.getModelType("none"));
        assertNull(AssociateBillTypeEnum.getName("K"));
    }
}
