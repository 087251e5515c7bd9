package ad.tracker;

import android.view.View;

import java.util.Map;

/** A tracker of a video ad. */
public interface VideoTracker {
    /** Starts tracking the ad of the given ids, duration (ms) and view; false when it cannot. */
    boolean trackVideoAd(Map<String, String> adIds, Integer duration, View view);
}
