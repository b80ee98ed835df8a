/*
 * Checks date formatting with the yyyy-MM-dd pattern and the masking of bank account numbers for
 * display.
 */
package kd.tmc.am.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import kd.tmc.am.common.Records;
import kd.tmc.am.common.helper.AccountBankHelper;

class TextUtilsTest {

    @Test
    void formatsDate() {
        assertEquals("2026-03-09", DateUtils.formatString(Records.date("2026-03-09"), "yyyy-MM-dd"));
    }

    @Test
    void masksAccountNumber() {
        // An eight-digit number is masked entirely, while the sixteen-digit one keeps its first
        // four and last four digits around four asterisks.
        assertEquals("********", AccountBankHelper.getBankNumberEncryptDisplay("12345678"));
        assertEquals("6222****2233", AccountBankHelper.getBankNumberEncryptDisplay("6222020200112233"));
    }
}
