/*
 * Shows a decorated page under the title extra. Only when pageId is "store" does it load the page
 * elements for the storeId extra and hand them to PageRenderer.show, which draws them into
 * mPageLayout. For any other pageId the layout stays empty.
 */
package com.valvitor.feiteng.module.page;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.page.bean.Element;
import com.valvitor.feiteng.shared.service.contract.IPageService;

import java.util.List;

/**
 * A decorated page (extras pageId, storeId, title): for pageId "store" the store's elements.
 */
public class CustomPageActivity extends BaseActivity {
    private LinearLayout mPageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_page);
        setTitle(getIntent().getStringExtra("title"));
        setLeftBlack();
        mPageLayout = findViewById(R.id.pageLayout);
        // Comparing from the literal side means a missing pageId extra cannot throw; it simply
        // matches nothing.
        if ("store".equals(getIntent().getStringExtra("pageId"))) {
            APIManager.startRequest(ServiceManager.getInstance().createService(IPageService.class).getPageStoreConfig(getIntent().getStringExtra("storeId")),
                    new BaseRequestListener<List<Element>>(this) {
                        @Override
                        public void onSuccess(List<Element> result) {
                            PageRenderer.show(mPageLayout, result);
                        }
                    });
        }
    }
}
