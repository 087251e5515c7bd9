package ad.tracker;

import android.util.Log;

/** Reports an exception a tracker caught, to the log. */
public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void report(Exception e) {
        Log.e("ExceptionReporter", Log.getStackTraceString(e));
    }
}
