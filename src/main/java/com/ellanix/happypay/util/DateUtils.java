package com.ellanix.happypay.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    public static String dateFormat2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Compares two "yyyy-MM-dd" dates: positive when the first is later, negative when it is
     * earlier, 0 when they are the same day. An empty or unreadable date (a hidden field, a
     * long-term end date) is not comparable and gives 0, so it never blocks a form.
     */
    public static int compareDate(String first, String second) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
        try {
            return format.parse(first).compareTo(format.parse(second));
        } catch (ParseException e) {
            return 0;
        }
    }
}
