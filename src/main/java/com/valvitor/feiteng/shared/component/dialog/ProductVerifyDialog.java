/*
 * Adds one row per certificate title during construction, so the rows stay fixed for the dialog's
 * life.
 */
package com.valvitor.feiteng.shared.component.dialog;

import android.app.Activity;

import com.valvitor.feiteng.shared.bean.Product;

import java.util.List;

/**
 * 资质认证: the product's certificates.
 */
public class ProductVerifyDialog extends BottomListDialog {

    public ProductVerifyDialog(Activity activity, List<Product.AuthsEntity> auths) {
        super(activity, "资质认证");
        for (Product.AuthsEntity auth : auths) {
            addRow(auth.title);
        }
    }
}
