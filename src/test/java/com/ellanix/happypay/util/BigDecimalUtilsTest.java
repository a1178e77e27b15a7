/*
 * Each test calls a static BigDecimalUtils method on decimal strings and checks the string it
 * returns; the last argument of mul and sub is the number of decimals kept.
 */
package com.ellanix.happypay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The withdrawal screen's arithmetic: balance check, fee, credited amount, and the amount in fen.
 */
public class BigDecimalUtilsTest {

    @Test
    public void compareIsTrueOnlyWhenFirstIsGreater() {
        assertTrue(BigDecimalUtils.compare("100.01", "100"));
        // Equal values at different scales count as not greater.
        assertFalse(BigDecimalUtils.compare("100.00", "100"));
    }

    @Test
    public void feeAndCreditedAmountRoundToCents() {
        // 100.50 × 0.0055 = 0.55275, kept to two decimals as 0.55; then 100.50 − 0.55 = 99.95.
        String fee = BigDecimalUtils.mul("100.50", "0.0055", 2);
        assertEquals("0.55", fee);
        assertEquals("99.95", BigDecimalUtils.sub("100.50", fee, 2));
    }

    @Test
    public void mulAtScaleZeroParsesAsFen() {
        // 100.50 × 100 = 10050; at scale 0 there is no decimal point, so Long.parseLong accepts
        // it.
        assertEquals(10050L, Long.parseLong(BigDecimalUtils.mul("100.50", "100", 0)));
    }
}
