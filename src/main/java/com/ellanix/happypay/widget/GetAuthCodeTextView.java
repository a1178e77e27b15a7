package com.ellanix.happypay.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get SMS code" button. NORMAL can be tapped; SENDING waits for the request; SENDED counts
 * down 60 seconds before going back to NORMAL, so a new code can be asked for only then.
 */
public class GetAuthCodeTextView extends AppCompatTextView {

    public enum State {
        NORMAL,
        SENDING,
        SENDED
    }

    private static final int COUNT_DOWN_SECONDS = 60;

    private State state = State.NORMAL;
    private CountDownTimer timer;

    public GetAuthCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GetAuthCodeTextView(Context context) {
        this(context, null);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        cancelTimer();
        switch (state) {
            case NORMAL:
                setText("获取验证码");
                setEnabled(true);
                break;
            case SENDING:
                setText("发送中...");
                setEnabled(false);
                break;
            case SENDED:
                setEnabled(false);
                setText(COUNT_DOWN_SECONDS + "s后重新获取");
                timer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounded up, so the first tick still reads the full count.
                        setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
                    }

                    @Override
                    public void onFinish() {
                        setState(State.NORMAL);
                    }
                };
                timer.start();
                break;
            default:
                break;
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A screen closed mid-count leaves no timer behind.
        cancelTimer();
    }
}
