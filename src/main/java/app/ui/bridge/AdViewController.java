/*
 * Declares the calls an ad screen exposes to its controlling code: orientation, content loading
 * with an optional toolbar, title, a two-button dialog, close-button, bar, loading, progress and
 * message visibility, and closing.
 */
package app.ui.bridge;

import android.content.DialogInterface;
import android.net.Uri;

public interface AdViewController {

    void setOrientation(int orientation);

    void loadContent(Uri path, boolean showToolbar);

    void setTitle(String title);

    void showDialog(String title, String message,
                    String agreeButton, String disagreeButton,
                    DialogInterface.OnClickListener listener);

    String getPlacementId();

    void setCloseVisible(boolean visible);

    void configureBar(boolean visible,
                      boolean mute, int videoPosition);

    void hideLoading();

    void showMessage(String message);

    void setProgressVisible(boolean visible);

    void close();
}
