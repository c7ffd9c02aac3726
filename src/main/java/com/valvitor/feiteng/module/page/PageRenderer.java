/*
 * Turns a list of page elements into views inside a LinearLayout. show clears the layout and
 * appends each element in order through addElement. addElement builds a horizontally scrolling
 * banner of images, an inflated title row, or one product row per SKU id. Product rows are added
 * at once and filled later, as each SKU request returns, by SkuListAdapter.bind; only after that
 * does a tap open the product detail.
 */
package com.valvitor.feiteng.module.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.product.adapter.SkuListAdapter;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.SkuInfo;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.page.bean.Element;
import com.valvitor.feiteng.shared.service.contract.IProductService;
import com.valvitor.feiteng.shared.util.EventUtil;
import com.valvitor.feiteng.shared.util.FrescoUtil;

import java.util.List;

/**
 * Draws a custom page's elements top to bottom: banners, titles and product rows that open their
 * product.
 */
public class PageRenderer {

    public static void show(LinearLayout pageLayout, List<Element> elements) {
        // Clearing first lets show be called again with new elements without old views piling up.
        pageLayout.removeAllViews();
        for (Element element : elements) {
            addElement(pageLayout, element);
        }
    }

    /**
     * An element of any other type adds nothing.
     */
    private static void addElement(LinearLayout pageLayout, Element element) {
        final Context context = pageLayout.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if ("banner".equals(element.type)) {
            HorizontalScrollView scrollView = new HorizontalScrollView(context);
            LinearLayout row = new LinearLayout(context);
            // Each banner image is as wide as the screen and half as tall, e.g. a screen 1080 px
            // wide gives 1080 x 540 images.
            int width = context.getResources().getDisplayMetrics().widthPixels;
            for (String image : element.images) {
                SimpleDraweeView view = new SimpleDraweeView(context);
                FrescoUtil.setImage(view, image);
                row.addView(view, width, width / 2);
            }
            scrollView.addView(row);
            pageLayout.addView(scrollView);
        } else if ("title".equals(element.type)) {
            TextView title = (TextView) inflater.inflate(R.layout.item_dialog_row, pageLayout, false);
            title.setText(element.text);
            pageLayout.addView(title);
        } else if ("product".equals(element.type)) {
            for (String skuId : element.skuIds) {
                // The row is added before its data arrives, so rows keep the element order even
                // when responses come back out of order.
                final View row = inflater.inflate(R.layout.item_product, pageLayout, false);
                pageLayout.addView(row);
                // One request is made per SKU, so an element with n SKU ids starts n requests.
                APIManager.startRequest(ServiceManager.getInstance().createService(IProductService.class).getSkuById(skuId), new BaseRequestListener<SkuInfo>() {
                    @Override
                    public void onSuccess(final SkuInfo sku) {
                        SkuListAdapter.bind(row, sku);
                        // The click handler is set only once the SKU has loaded, so a row whose
                        // request fails never opens anything.
                        row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventUtil.viewProductDetail(context, sku.skuId, false);
                            }
                        });
                    }
                });
            }
        }
    }
}
