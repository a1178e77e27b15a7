/*
 * Checks changeY2F's yuan-to-fen result: 12.5 × 100 gives "1250", and 0.01 gives "1".
 */
package com.ellanix.happypay.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AmountUtilsTest {

    @Test
    public void changeY2FGivesWholeFen() {
        assertEquals("1250", AmountUtils.changeY2F("12.5"));
        assertEquals("1", AmountUtils.changeY2F("0.01"));
    }
}
