package com.vungle.warren.ui;

import android.app.Activity;
import android.webkit.WebView;

/** Stand-in for the ad SDK's web ad screen, which is not served: only its WebView. */
public class VungleWebViewActivity extends Activity {
    public WebView e;
}
