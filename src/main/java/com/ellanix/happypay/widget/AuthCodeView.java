/*
 * Restricts input to numbers and six characters. A text watcher reports the field's text whenever
 * a change leaves it exactly that long.
 */
package com.ellanix.happypay.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of a 6-digit SMS code. Once the sixth digit is typed the listener gets the code.
 */
public class AuthCodeView extends AppCompatEditText {

    public interface OnCompleteListener {
        void onComplete(String content);
    }

    private static final int CODE_LENGTH = 6;

    private OnCompleteListener onCompleteListener;

    public AuthCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set from the layout XML, such as a maxLength, with this
        // single length cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that ends at six characters, so replacing one digit of a
                // full code reports it again; a listener set later misses earlier completions.
                if (s.length() == CODE_LENGTH && onCompleteListener != null) {
                    onCompleteListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }
}
