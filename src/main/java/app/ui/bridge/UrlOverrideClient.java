/*
 * Keeps link navigation inside the page by loading each requested URL through activity.e.
 */
package app.ui.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vungle.warren.ui.VungleWebViewActivity;

/**
 * 所有跳转链接都在同一个 WebView 中加载
 */
public class UrlOverrideClient extends WebViewClient {

    public final VungleWebViewActivity activity;

    public UrlOverrideClient(VungleWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        activity.e.loadUrl(url);
        // Returning true stops the WebView's own handling, so each URL is loaded once, by the call
        // above.
        return true;
    }
}
