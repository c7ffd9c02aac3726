package com.valvitor.feiteng.shared.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvitor.feiteng.R;

import java.util.List;

/**
 * Five-star rating: a tap on a star sets the value to that star's number and lights the stars up
 * to it.
 */
public class StarField extends LinearLayout {
    TextView mLabelTv;
    LinearLayout mStarLayout;
    TextView mNameTv;
    List<ImageView> mStars;

    int mValue;

    public StarField(Context context) {
        this(context, null);
    }

    public StarField(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_star_field, this);
        ButterKnife.bind(this);
    }

    void changeValue(View star) {
        int index = mStars.indexOf(star);
        mValue = index + 1;
        for (int i = 0; i < mStars.size(); i++) {
            mStars.get(i).setSelected(i <= index);
        }
    }
}
