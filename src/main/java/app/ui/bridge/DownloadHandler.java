/*
 * Handles WebView download requests: a URL that d.g.b.s.a.d accepts brings up a long toast, is
 * passed to d.g.b.s.a.c and ends the activity, while any other URL is offered to another app
 * through a view intent.
 */
package app.ui.bridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.vungle.warren.ui.VungleWebViewActivity;

/**
 * WebView 中点击下载时的 Listener
 */
public class DownloadHandler implements DownloadListener {

    /**
     * Supplies the context for the toast and the intent, and is the activity finished on the first
     * branch.
     */
    public final VungleWebViewActivity activity;

    public DownloadHandler(VungleWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        if (d.g.b.s.a.d(url)) {
            Toast.makeText(
                    activity, d.d.b.b.c0.Utils.hiddenString(1), Toast.LENGTH_LONG
            ).show();
            d.g.b.s.a.c(url);
            activity.finish();
        } else {
            // Another app opens the url; if none can, the page stays as it is.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            try {
                activity.startActivity(i);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
