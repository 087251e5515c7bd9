/*
 * Forwards action strings from page JavaScript to the current ActionListener, logging each one.
 */
package app.ui.bridge;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * 供 WebView 中的 Javascript 调用，把收到的 action 转交给 ActionListener
 */
public class JavascriptBridge {

    public ActionListener listener;

    public JavascriptBridge(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * The annotation lets page JavaScript call this once the object is added to a WebView; such
     * calls arrive off the main thread.
     */
    @JavascriptInterface
    public void performAction(String action) {
        Log.d("JavascriptBridge", "actionClicked(" + action + ")");
        listener.onAction(action);
    }

    public interface ActionListener {
        void onAction(String action);
    }

}
