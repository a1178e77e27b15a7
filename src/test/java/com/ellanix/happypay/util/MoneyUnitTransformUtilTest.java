/*
 * Checks fen2yuan divides by 100 and always keeps two decimals: 1250 gives "12.50", 5 gives
 * "0.05".
 */
package com.ellanix.happypay.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoneyUnitTransformUtilTest {

    @Test
    public void fen2yuanKeepsTwoDecimals() {
        assertEquals("12.50", MoneyUnitTransformUtil.fen2yuan(1250));
        assertEquals("0.05", MoneyUnitTransformUtil.fen2yuan(5));
    }
}
