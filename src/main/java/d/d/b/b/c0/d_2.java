package d.d.b.b.c0;

import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * The project's own view and file helpers, called by the bindings, FileCache and DownloadHandler.
 */
public final class d_2 {
    private d_2() {
    }

    /** Shows the view when visible is true, else removes it from the layout. */
    public static void a(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void a(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** Makes the folder and its parents when missing. */
    public static void c(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Deletes a folder with all it holds. */
    public static void a(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                a(child);
            }
        }
        file.delete();
    }

    /** A hidden string: there is no decoder here, so the id comes back as its text. */
    public static String d(int id) {
        return String.valueOf(id);
    }
}
