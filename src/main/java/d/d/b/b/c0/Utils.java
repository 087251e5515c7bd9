package d.d.b.b.c0;

import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * The project's own view and file helpers, called by the bindings, FileCache and DownloadHandler.
 */
public final class Utils {
    private Utils() {
    }

    /** Shows the view when visible is true, else removes it from the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the drawable resource in the image view. */
    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** Makes the folder and its parents when missing. */
    public static void makeDirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Deletes a folder with all it holds. */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** A hidden string: there is no decoder here, so the id comes back as its text. */
    public static String hiddenString(int id) {
        return String.valueOf(id);
    }
}
