package ad.logging;

import android.util.Log;

/** The trackers' log: lines go to android.util.Log. */
public final class Logger {
    private Logger() {
    }

    /** Logs message at the given android.util.Log level, naming the object that logs it. */
    public static void log(int level, String tag, Object caller, String message) {
        String from = caller == null ? "" : "[" + caller.getClass().getSimpleName() + "@" + caller.hashCode() + "] ";
        Log.println(level, tag, from + message);
    }

    /** A status line such as "[SUCCESS] tracker created". */
    public static void logStatus(String prefix, String message) {
        Log.i("AdTracking", prefix + message);
    }
}
