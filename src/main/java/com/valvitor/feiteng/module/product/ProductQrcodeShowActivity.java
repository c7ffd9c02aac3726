/*
 * Builds a share poster from the sku and spu extras, which must both be present. It shows the
 * SKU's thumbnail, name and price, and renders with QRCodeUtil a QR code for a product link that
 * carries the SKU id and the logged-in user's invitation code.
 */
package com.valvitor.feiteng.module.product;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.bean.Product;
import com.valvitor.feiteng.shared.bean.SkuInfo;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;
import com.valvitor.feiteng.shared.util.QRCodeUtil;
import com.valvitor.feiteng.shared.util.SessionUtil;

/**
 * The product's share poster (extras sku and spu): picture, name, price (the group price for a
 * group buy) and a QR code of the user's product link.
 */
public class ProductQrcodeShowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_qrcode);
        setTitle("商品二维码");
        setLeftBlack();
        SkuInfo sku = (SkuInfo) getIntent().getSerializableExtra("sku");
        Product spu = (Product) getIntent().getSerializableExtra("spu");
        // For extType 2 the price is the group price of this SKU's group entry; for any other type
        // it is the SKU's retail price.
        long price = spu.extType == 2 ? spu.getGroupEntity(sku.skuId).groupPrice : sku.retailPrice;
        FrescoUtil.setImage((SimpleDraweeView) findViewById(R.id.ivThumb), sku.thumb);
        ((TextView) findViewById(R.id.tvName)).setText(sku.name);
        ((TextView) findViewById(R.id.tvPrice)).setText(MoneyUtil.centToYuan¥StrNoZero(price));
        // The link needs a logged-in user, because the invitation code comes from the session's
        // login user.
        String link = "https://m.shop.example/p/" + sku.skuId + "/" + SessionUtil.getInstance().getLoginUser().invitationCode;
        ((ImageView) findViewById(R.id.ivQrCode)).setImageBitmap(QRCodeUtil.create(link, 400));
    }
}
