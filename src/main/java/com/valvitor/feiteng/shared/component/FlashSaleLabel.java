/*
 * Shows a sale price with a status text and a countdown whose target follows the current phase of
 * a begin–end window. setData stores the window and calls update, which compares the clock with
 * mBegin and mEnd to pick before-start, on-sale or ended. The inner countdown's finish callback
 * calls update again, so the label steps from one phase to the next, and only then passes the
 * event on to the outside listener.
 */
package com.valvitor.feiteng.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.feiteng.R;

import java.util.Date;

/**
 * 限时抢购 label: the sale price and a countdown to the sale's start, or during the sale to its end;
 * at each boundary it moves on and tells the listener.
 */
public class FlashSaleLabel extends LinearLayout {
    private TextView mPriceTv;
    private TextView mStatusTv;
    private CountDown mCountDown;
    private Date mBegin;
    private Date mEnd;
    private CountDown.OnFinishListener mOnFinishListener;

    public FlashSaleLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_flash_sale_label, this, true);
        mPriceTv = findViewById(R.id.tvFlashPrice);
        mStatusTv = findViewById(R.id.tvFlashStatus);
        mCountDown = findViewById(R.id.flashCountDown);
        // Runs update first so the listener sees the label already in its new phase.
        mCountDown.setOnFinishListener(new CountDown.OnFinishListener() {
            @Override
            public void onFinish() {
                update();
                if (mOnFinishListener != null) {
                    mOnFinishListener.onFinish();
                }
            }
        });
    }

    public void setOnFinishListener(CountDown.OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    public void setData(String priceText, Date begin, Date end) {
        mBegin = begin;
        mEnd = end;
        mPriceTv.setText(priceText);
        update();
    }

    private void update() {
        long now = System.currentTimeMillis();
        // A null begin skips this branch and also makes isSale false, so the label falls to the
        // ended state.
        if (mBegin != null && now < mBegin.getTime()) {
            mStatusTv.setText("距开始");
            mCountDown.start(mBegin);
        } else if (isSale()) {
            mStatusTv.setText("距结束");
            mCountDown.start(mEnd);
        } else {
            mStatusTv.setText(getStatusStr());
            mCountDown.start(null);
            mCountDown.setText("");
        }
    }

    public boolean isSale() {
        long now = System.currentTimeMillis();
        return mBegin != null && mEnd != null && now >= mBegin.getTime() && now < mEnd.getTime();
    }

    /**
     * The text when not on sale.
     */
    public String getStatusStr() {
        return mBegin != null && System.currentTimeMillis() < mBegin.getTime() ? "即将开抢" : "抢购已结束";
    }
}
