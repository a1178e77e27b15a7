package com.ellanix.happypay.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * For names: keeps only Chinese characters and the middle dot used between the parts of a name.
 */
public class OnlyChineseFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '\u4e00' && c <= '\u9fa5') || c == '\u00b7') {
                builder.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? builder : null;
    }
}
