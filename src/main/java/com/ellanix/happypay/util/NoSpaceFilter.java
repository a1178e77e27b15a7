package com.ellanix.happypay.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops every whitespace character from what is typed or pasted.
 */
public class NoSpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                changed = true;
            } else {
                builder.append(c);
            }
        }
        // null keeps the input as it is.
        return changed ? builder : null;
    }
}
