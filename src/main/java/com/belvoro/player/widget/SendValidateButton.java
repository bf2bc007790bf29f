/*
 * Keeps the text it had at construction, normally from the layout, and returns to it when a
 * countdown ends or reset is called. startCountDown replaces any running timer with a new 60
 * second CountDownTimer that ticks every second. The timer is also cancelled when the view leaves
 * the window, and in that case the listener is not told.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.belvoro.player.R;

/**
 * "Send code" text button. A tap asks the listener to send a code; the listener starts the
 * countdown once the request is on its way. While counting the button is disabled and shows the
 * seconds left; at the end it shows its own text again and tells the listener.
 */
public class SendValidateButton extends AppCompatTextView implements View.OnClickListener {

    private static final long COUNTDOWN_MILLIS = 60 * 1000L;
    private static final long TICK_MILLIS = 1000L;

    private SendValidateListener mListener;
    private CountDownTimer timer;
    private CharSequence normalText;

    public SendValidateButton(Context context) {
        this(context, null);
    }

    public SendValidateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SendValidateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is captured once, so restore shows this text even if other text was set in code
        // later.
        normalText = getText();
        setOnClickListener(this);
    }

    public void setmListener(SendValidateListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap only makes a request. The button is disabled only once startCountDown runs, so
        // repeated taps before that each reach the listener.
        if (mListener != null) {
            mListener.onSendClick();
        }
    }

    /**
     * Starts the 60 second wait before another code may be asked for.
     */
    public void startCountDown() {
        cancelTimer();
        setEnabled(false);
        timer = new CountDownTimer(COUNTDOWN_MILLIS, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 59,200 ms left shows 60 and 500
                // ms shows 1, so 0 never appears before onFinish.
                setText(getContext().getString(R.string.send_code_countdown, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                // Cleared before restore so that a later cancelTimer finds no finished timer to
                // cancel.
                timer = null;
                restore();
                if (mListener != null) {
                    mListener.onCountdownEnd();
                }
            }
        };
        timer.start();
    }

    /**
     * Stops a running countdown and shows the button as before, without telling the listener.
     */
    public void reset() {
        cancelTimer();
        restore();
    }

    private void restore() {
        setEnabled(true);
        setText(normalText);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimer();
        super.onDetachedFromWindow();
    }

    public interface SendValidateListener {
        /**
         * The button was tapped: send the code, then call startCountDown.
         */
        void onSendClick();

        /**
         * The countdown ran out; a new code may be asked for.
         */
        void onCountdownEnd();
    }
}
