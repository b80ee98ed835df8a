/*
 * Calls every declared getter of AmBizResource and BankAcctBizResource by reflection. Each must
 * return text containing Han characters, except getters named ...FootError, which must return an
 * empty string. Other tests check that a number argument is placed into the message, and that some
 * texts keep a %s placeholder for the caller to fill.
 */
package kd.tmc.am.common.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import kd.tmc.am.common.constants.AmBizConstant;

class AmResourceTest {

    @Test
    void everyGetterGivesChineseText() throws Exception {
        for (Object resource : new Object[]{new AmBizResource(), new BankAcctBizResource()}) {
            for (Method getter : resource.getClass().getDeclaredMethods()) {
                // A getter is assumed to take no argument or one String. A one-argument getter
                // receives X-1, so any other signature makes invoke throw and fails the test.
                Object[] args = getter.getParameterCount() == 0 ? new Object[0] : new Object[]{"X-1"};
                String text = (String) getter.invoke(resource, args);
                if (getter.getName().endsWith("FootError")) {
                    assertEquals("", text);
                    continue;
                }
                // The getter's name and text form the failure message, so a failure shows which
                // message lacks Han text.
                assertTrue(text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN),
                        getter.getName() + ": " + text);
            }
        }
        // AmBizConstant's labels are compared exactly, not just checked for Han characters.
        assertEquals("透支", new AmBizConstant().getOverdrafts());
        assertEquals("限额", new AmBizConstant().getLimit());
    }

    @Test
    void numbersGoIntoTheText() {
        assertEquals("已存在相同账号的在途开户申请B-001。", new AmBizResource().getExistRepeatNumber("B-001"));
        assertEquals("银行账户6222已关联了非销户状态或开户申请在途的数币账户，请确认。",
                new AmBizResource().getExistElecPaymentAcctUnClose("6222"));
        assertEquals("账户A-9有未完成的变更申请，请完成后再操作。", new BankAcctBizResource().getExistChangeApplyBill("A-9"));
    }

    @Test
    void placeholdersLeftForTheCallerStay() {
        // These getters return the raw pattern, so the test only checks that the placeholder is
        // still there with its brackets or quotes.
        assertTrue(new AmBizResource().getMultiinacctError().contains("【%s】"));
        assertTrue(new BankAcctBizResource().getResError().contains("“%s”"));
    }
}
