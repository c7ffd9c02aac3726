/*
 * Prepares a WebView for script and page-width layout, and wraps HTML fragments in a page that
 * fits them to the device width.
 */
package com.valvitor.feiteng.shared.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtil {

    public static void configWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }

    /**
     * Shows an HTML fragment (or plain text) fitted to the screen width.
     */
    public static void loadDataToWebView(WebView webView, String html) {
        // The viewport meta tag and the image rule keep wide images inside the screen; a null
        // fragment gives an empty body.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }
}
