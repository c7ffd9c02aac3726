package com.valvitor.feiteng.module.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.product.adapter.SkuListAdapter;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.SkuInfo;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.page.bean.Element;
import com.valvitor.feiteng.shared.service.contract.IPageService;
import com.valvitor.feiteng.shared.service.contract.IProductService;
import com.valvitor.feiteng.shared.util.EventUtil;
import com.valvitor.feiteng.shared.util.FrescoUtil;

import java.util.List;

/**
 * A decorated page (extras pageId, storeId, title): for pageId "store" the store's elements,
 * drawn top to bottom: banners, titles and product rows that open their product.
 */
public class CustomPageActivity extends BaseActivity {
    private LinearLayout mPageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_page);
        setTitle(getIntent().getStringExtra("title"));
        setLeftBlack();
        mPageLayout = (LinearLayout) findViewById(R.id.pageLayout);
        if ("store".equals(getIntent().getStringExtra("pageId"))) {
            APIManager.startRequest(ServiceManager.getInstance().createService(IPageService.class).getPageStoreConfig(getIntent().getStringExtra("storeId")),
                    new BaseRequestListener<List<Element>>(this) {
                        @Override
                        public void onSuccess(List<Element> result) {
                            for (Element element : result) {
                                addElement(element);
                            }
                        }
                    });
        }
    }

    private void addElement(Element element) {
        LayoutInflater inflater = LayoutInflater.from(this);
        if ("banner".equals(element.type)) {
            HorizontalScrollView scrollView = new HorizontalScrollView(this);
            LinearLayout row = new LinearLayout(this);
            int width = getResources().getDisplayMetrics().widthPixels;
            for (String image : element.images) {
                SimpleDraweeView view = new SimpleDraweeView(this);
                FrescoUtil.setImage(view, image);
                row.addView(view, width, width / 2);
            }
            scrollView.addView(row);
            mPageLayout.addView(scrollView);
        } else if ("title".equals(element.type)) {
            TextView title = (TextView) inflater.inflate(R.layout.item_dialog_row, mPageLayout, false);
            title.setText(element.text);
            mPageLayout.addView(title);
        } else if ("product".equals(element.type)) {
            for (String skuId : element.skuIds) {
                final View row = inflater.inflate(R.layout.item_product, mPageLayout, false);
                mPageLayout.addView(row);
                APIManager.startRequest(ServiceManager.getInstance().createService(IProductService.class).getSkuById(skuId), new BaseRequestListener<SkuInfo>() {
                    @Override
                    public void onSuccess(final SkuInfo sku) {
                        SkuListAdapter.bind(row, sku);
                        row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventUtil.viewProductDetail(CustomPageActivity.this, sku.skuId, false);
                            }
                        });
                    }
                });
            }
        }
    }
}
