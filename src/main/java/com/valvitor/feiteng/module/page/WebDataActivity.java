/*
 * Displays the data extra in a WebView set up by WebViewUtil, with the title extra as the screen
 * title.
 */
package com.valvitor.feiteng.module.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.util.WebViewUtil;

/**
 * Shows the text or HTML of the "data" extra under the "title" extra.
 */
public class WebDataActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_data);
        setTitle(getIntent().getStringExtra("title"));
        setLeftBlack();
        WebView webView = findViewById(R.id.webView);
        // The WebView is configured before loading, so the settings apply to the loaded content.
        WebViewUtil.configWebView(webView);
        WebViewUtil.loadDataToWebView(webView, getIntent().getStringExtra("data"));
    }
}
