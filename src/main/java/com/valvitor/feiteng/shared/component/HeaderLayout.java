/*
 * A vertical bar whose left icon and right text stay as the inflated layout sets them until a
 * caller configures them. Setting a click listener on the left, or a text on the right, also makes
 * that view visible.
 */
package com.valvitor.feiteng.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.feiteng.R;

/**
 * The app's own title bar: back icon, title, right text and a bottom divider.
 */
public class HeaderLayout extends LinearLayout {
    private ImageView mIvLeft;
    private TextView mTvTitle;
    private TextView mTvRight;

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        mIvLeft = findViewById(R.id.ivHeaderLeft);
        mTvTitle = findViewById(R.id.tvHeaderTitle);
        mTvRight = findViewById(R.id.tvHeaderRight);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        mIvLeft.setVisibility(VISIBLE);
        mIvLeft.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setText(text);
    }

    /**
     * colorRes: a colour resource id.
     */
    public void setRightTextColor(int colorRes) {
        // The id is resolved to an actual colour through this view's resources before it is
        // applied.
        mTvRight.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Does not change visibility, so call setRightText first or the right text may not be shown.
     */
    public void setOnRightClickListener(View.OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }
}
