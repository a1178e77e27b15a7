/*
 * A TextView whose label, text color and enabled flag change together according to a two-value
 * State. setState is the only place that applies them. A new view starts with state NORMAL but
 * does not apply the NORMAL look until setState is called, so until then its text comes from XML.
 */
package com.ellanix.happypay.model;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class ActivateTextView extends TextView {

    public enum State {
        NORMAL,
        ACTIVATED
    }

    private State state = State.NORMAL;

    public ActivateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivateTextView(Context context) {
        this(context, null);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        switch (state) {
            case NORMAL:
                setText("激活");
                setTextColor(Color.parseColor("#FF0B94DE"));
                setEnabled(true);
                break;
            case ACTIVATED:
                // In ACTIVATED the view is disabled, so it no longer takes clicks. NORMAL enables
                // it again.
                setEnabled(false);
                setText("已激活");
                setTextColor(Color.parseColor("#FF37B1B3"));
                break;
            default:
                break;
        }
    }

}
