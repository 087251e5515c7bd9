package d.f.a;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the download library's settings call, which is not served: it applies each
 * settings bundle it gets (concurrent download limit, logging) and keeps the order they came in.
 */
public final class e {
    public static final List<Integer> appliedActions = new ArrayList<>();
    public static int concurrentLimit;
    public static boolean logging;

    private e() {
    }

    public static void a(Context context, Bundle bundle) {
        int action = bundle.getInt("com.tonyodev.fetch.action_type");
        if (action == 321) {
            concurrentLimit = bundle.getInt("com.tonyodev.fetch.extra_concurrent_download_limit");
        } else if (action == 320) {
            logging = bundle.getBoolean("com.tonyodev.fetch.extra_logging_id");
        }
        appliedActions.add(action);
    }
}
