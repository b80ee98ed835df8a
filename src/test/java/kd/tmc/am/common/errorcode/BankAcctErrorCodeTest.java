/*
 * Checks that BankAcctErrorCode methods build ErrorCode objects whose code is the method name
 * under the tmc.am prefix and whose message has its arguments filled in. It also checks that
 * AmException keeps the given code, the given cause and the formatted message.
 */
package kd.tmc.am.common.errorcode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.exception.ErrorCode;
import kd.tmc.am.common.exception.AmException;

class BankAcctErrorCodeTest {

    @Test
    void codesCarryPrefixAndMessage() {
        ErrorCode code = new BankAcctErrorCode().BATCH_COMPANY_NO_PARAM("6222001", "Org A");
        assertEquals("tmc.am.BATCH_COMPANY_NO_PARAM", code.getCode());
        // Only the start of the message is compared, with the full message as the failure text, so
        // the wording after the inserted account number and org name may change.
        assertTrue(code.getMessage().startsWith("账户“6222001”所属的资金组织：“Org A”没有启用"), code.getMessage());

        ErrorCode batch = new BankAcctErrorCode().NOT_SUPPORT_BATCH();
        assertEquals("tmc.am.NOT_SUPPORT_BATCH", batch.getCode());
        assertEquals("只能变更相同申请公司的账户", batch.getMessage());
    }

    @Test
    void exceptionCarriesItsCode() {
        ErrorCode code = new BankAcctErrorCode().NOT_SUPPORT_BATCH();
        AmException e = new AmException(code);
        assertSame(code, e.getErrorCode());
        assertEquals("只能变更相同申请公司的账户", e.getMessage());

        IllegalStateException cause = new IllegalStateException();
        assertSame(cause, new AmException(cause, ErrorCodeUtils.create("X", "x %s"), "y").getCause());
        // Arguments passed as an array fill the template, so x %s with y gives x y.
        assertEquals("x y", new AmException(ErrorCodeUtils.create("X", "x %s"), new Object[]{"y"}).getMessage());
    }
}
