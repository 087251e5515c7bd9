package d.g.b.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's own download helper, which is not served: it takes APK downloads and
 * keeps the URLs handed to it.
 */
public final class a {
    public static final List<String> downloads = new ArrayList<>();

    private a() {
    }

    /** Whether the SDK downloads this URL itself. */
    public static boolean d(String url) {
        return url != null && url.endsWith(".apk");
    }

    /** Hands the download to the SDK. */
    public static void c(String url) {
        downloads.add(url);
    }
}
