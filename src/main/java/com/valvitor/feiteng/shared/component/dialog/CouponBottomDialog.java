/*
 * Fills the bottom list with one row per coupon title.
 */
package com.valvitor.feiteng.shared.component.dialog;

import android.app.Activity;

import com.valvitor.feiteng.shared.bean.Coupon;

import java.util.List;

/**
 * 优惠券: the coupons usable on the product.
 */
public class CouponBottomDialog extends BottomListDialog {

    public CouponBottomDialog(Activity activity) {
        super(activity, "优惠券");
    }

    public void setData(List<Coupon> coupons) {
        // Clearing first lets setData be called again without duplicating rows.
        mListLayout.removeAllViews();
        for (Coupon coupon : coupons) {
            addRow(coupon.title);
        }
    }
}
