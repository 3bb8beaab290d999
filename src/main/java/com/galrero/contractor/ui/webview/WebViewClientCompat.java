/*
 * Routes both WebView URL-loading callbacks into one overridable shouldOverrideUrlLoadingCompat
 * method: the String form and the WebResourceRequest form used from API 24 (N). Both callbacks are
 * final, so subclasses can customize only the compat method.
 */
package com.galrero.contractor.ui.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class WebViewClientCompat extends WebViewClient {

    public static final String TAG = "WebViewClientCompat";

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldOverrideUrlLoadingCompat(view, url);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoadingCompat(view, request.getUrl().toString());
    }

    /**
     * The default false lets the WebView load every URL itself.
     */
    public boolean shouldOverrideUrlLoadingCompat(WebView view, String url) {
        return false;
    }

}
