/*
 * Tracks an ad shown in a WebView. The constructor passes the view to the base tracker with both
 * flags false, attaches it as the tracked view, then logs success along with the target
 * description.
 */
package ad.tracker;

import android.util.Log;
import android.webkit.WebView;

import ad.logging.Logger;

public class WebAdTracker extends BaseTracker implements WebTracker {

    protected static final String TAG = "WebAdTracker";

    @Override
    public String getTrackerName() {
        return "WebAdTracker";
    }

    public WebAdTracker(WebView webView) {
        super(webView, false, false);
        Logger.log(Log.DEBUG, TAG, this, "In initialization method.");
        super.attachView(webView);
        Logger.logStatus("[SUCCESS] ", TAG + " created for " + getTargetDescription());
    }
}
