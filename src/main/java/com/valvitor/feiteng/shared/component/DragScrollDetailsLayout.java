package com.valvitor.feiteng.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Two stacked parts (the info above, the details below), one shown at a time: dragging up past the
 * end of the upper part shows the lower one, dragging down past the top of the lower part goes back.
 */
public class DragScrollDetailsLayout extends LinearLayout {
    private static final int DRAG_DISTANCE = 100;
    private CurrentTargetIndex mCurrent = CurrentTargetIndex.UPSTAIRS;
    private OnSlideFinishListener mListener;
    private float mDownY;

    public enum CurrentTargetIndex {
        UPSTAIRS, DOWNSTAIRS
    }

    public interface OnSlideFinishListener {
        void onStatueChanged(CurrentTargetIndex status);
    }

    public DragScrollDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSlideDetailsListener(OnSlideFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setVisibility(GONE);
    }

    private View current() {
        return getChildAt(mCurrent == CurrentTargetIndex.UPSTAIRS ? 0 : 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            if (mCurrent == CurrentTargetIndex.UPSTAIRS && dy < -DRAG_DISTANCE && !current().canScrollVertically(1)) {
                switchTo(CurrentTargetIndex.DOWNSTAIRS);
                return true;
            } else if (mCurrent == CurrentTargetIndex.DOWNSTAIRS && dy > DRAG_DISTANCE && !current().canScrollVertically(-1)) {
                switchTo(CurrentTargetIndex.UPSTAIRS);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void switchTo(CurrentTargetIndex index) {
        mCurrent = index;
        getChildAt(0).setVisibility(index == CurrentTargetIndex.UPSTAIRS ? VISIBLE : GONE);
        getChildAt(1).setVisibility(index == CurrentTargetIndex.DOWNSTAIRS ? VISIBLE : GONE);
        if (mListener != null) {
            mListener.onStatueChanged(index);
        }
    }

    /**
     * The lower part never hands a pull down to the refresh around it: that pull goes back up.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return mCurrent == CurrentTargetIndex.DOWNSTAIRS && direction < 0 || current().canScrollVertically(direction);
    }
}
