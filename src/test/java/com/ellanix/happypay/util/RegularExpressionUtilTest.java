/*
 * Checks the phone and e-mail patterns against accepted and rejected inputs.
 */
package com.ellanix.happypay.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegularExpressionUtilTest {

    @Test
    public void isPhoneTakesOnlyElevenDigitMobileNumbers() {
        assertTrue(RegularExpressionUtil.isPhone("13912345678"));
        // Eleven digits and a leading 1 are not enough; a second digit of 2 is rejected.
        assertFalse(RegularExpressionUtil.isPhone("12912345678"));
        // Ten digits, one short.
        assertFalse(RegularExpressionUtil.isPhone("1391234567"));
        assertFalse(RegularExpressionUtil.isPhone(""));
    }

    @Test
    public void isEmailNeedsNameAtDomain() {
        assertTrue(RegularExpressionUtil.isEmail("shop.owner@mail.example"));
        // A domain without a dot is rejected.
        assertFalse(RegularExpressionUtil.isEmail("shop.owner@mail"));
        // A space in the name part is rejected.
        assertFalse(RegularExpressionUtil.isEmail("shop owner@mail.example"));
    }
}
