/*
 * Checks the sign of compareDate on yyyy-MM-dd strings: positive when the first day is later,
 * negative when it is earlier, and 0 when a date is empty.
 */
package com.ellanix.happypay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void compareDateOrdersDays() {
        assertTrue(DateUtils.compareDate("2024-03-02", "2024-03-01") > 0);
        assertTrue(DateUtils.compareDate("2024-03-01", "2030-01-01") < 0);
    }

    /**
     * The natural-person forms pass their hidden, empty date fields.
     */
    @Test
    public void compareDateWithEmptyDatesDoesNotBlock() {
        // Both empty, or only the second empty, gives 0, so neither date counts as before the
        // other.
        assertEquals(0, DateUtils.compareDate("", ""));
        assertEquals(0, DateUtils.compareDate("2024-03-02", ""));
    }
}
