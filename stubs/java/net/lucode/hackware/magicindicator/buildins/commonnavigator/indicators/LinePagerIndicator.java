package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Stand-in for MagicIndicator (not served by a registry here): the members the app calls.
 * A line at the bottom under the selected title: as wide as the title (MODE_MATCH_EDGE) or as its
 * text (MODE_WRAP_CONTENT).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLineHeight;
    private int mMode;
    private View mTitle;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Only the first colour is used here; the library's indicator picks a colour per page index
     * and blends between them as pages scroll.
     */
    public void setColors(Integer... colors) {
        mPaint.setColor(colors[0]);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    @Override
    public void onPageSelected(View titleView) {
        mTitle = titleView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitle == null) {
            return;
        }
        float left = mTitle.getLeft() + ((View) mTitle.getParent()).getLeft();
        float right = left + mTitle.getWidth();
        if (mMode == MODE_WRAP_CONTENT && mTitle instanceof TextView) {
            TextView textView = (TextView) mTitle;
            float textWidth = textView.getPaint().measureText(textView.getText().toString());
            left += (mTitle.getWidth() - textWidth) / 2;
            right = left + textWidth;
        }
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}
