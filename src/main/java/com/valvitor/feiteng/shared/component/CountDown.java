/*
 * A TextView that counts down to a target Date. start stores the target and runs mTick at once.
 * mTick writes the time left and reposts itself a second later until the target passes, then shows
 * 00:00:00 and calls the listener. Detaching from the window removes any pending tick.
 */
package com.valvitor.feiteng.shared.component;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Date;
import java.util.Locale;

/**
 * 倒计时: shows the time left to a date as HH:mm:ss, each second, and tells the listener at zero.
 */
public class CountDown extends AppCompatTextView {
    private Date mTarget;
    private OnFinishListener mOnFinishListener;

    public interface OnFinishListener {
        void onFinish();
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Recomputed from the clock on every tick, so late ticks don't make the shown time
            // drift.
            long left = mTarget.getTime() - System.currentTimeMillis();
            if (left <= 0) {
                setText("00:00:00");
                if (mOnFinishListener != null) {
                    mOnFinishListener.onFinish();
                }
                // No repost here, so the listener is called once per start.
                return;
            }
            long s = left / 1000;
            // Truncates and doesn't cap hours: 1,500 ms left shows 00:00:01, and 90,061 s shows
            // 25:01:01.
            setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            postDelayed(this, 1000);
        }
    };

    public CountDown(Context context) {
        super(context);
    }

    public CountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    public void start(Date target) {
        // Drops any pending tick first, so a restart never leaves two chains posting.
        removeCallbacks(mTick);
        mTarget = target;
        // A null target stops the countdown and leaves the current text as it is.
        if (target != null) {
            mTick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTick);
    }
}
