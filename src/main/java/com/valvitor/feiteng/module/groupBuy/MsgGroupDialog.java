package com.valvitor.feiteng.module.groupBuy;

import com.valvitor.feiteng.shared.bean.Product;
import com.valvitor.feiteng.shared.bean.SkuInfo;

/**
 * The product screen's answer to sendSelectDialog: its current sku and product, for the join dialog.
 */
public class MsgGroupDialog {
    private final SkuInfo mSkuInfo;
    private final Product mProduct;

    public MsgGroupDialog(SkuInfo skuInfo, Product product) {
        mSkuInfo = skuInfo;
        mProduct = product;
    }

    public SkuInfo getSkuInfo() {
        return mSkuInfo;
    }

    public Product getProduct() {
        return mProduct;
    }
}
