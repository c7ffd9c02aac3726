/*
 * Inflates the store info layout into a vertical container and binds its child views through
 * ButterKnife.
 */
package com.valvitor.feiteng.shared.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;

/**
 * A store's QR code and address; the close button hides it.
 */
public class StoreInfoView extends LinearLayout {
    SimpleDraweeView mIvQrCode;
    TextView mTvAddress;
    ImageView mIvClose;
    LinearLayout mLayoutMainAd;

    public StoreInfoView(Context context) {
        this(context, null);
    }

    public StoreInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_store_info, this);
        // Binding runs after the inflate so the views it looks up are present.
        ButterKnife.bind(this);
    }

    /**
     * GONE, unlike INVISIBLE, also releases the space the view held in its parent's layout.
     */
    void onClose() {
        setVisibility(GONE);
    }
}
