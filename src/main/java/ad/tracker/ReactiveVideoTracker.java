/*
 * Starts tracking a video ad from a map of ad ids, a duration in milliseconds and an optional
 * view, and reclassifies completion events against that duration. trackVideoAd checks its input,
 * keeps the duration, ids and a weak reference to the view, calls startTracking and returns
 * whether the start worked. A call after tracking has already started is refused. buildEventJson
 * needs the duration saved by trackVideoAd. It uses it to decide whether a reported completion
 * came near enough to the end, and otherwise rewrites it as a stop before handing it to the base
 * class.
 */
package ad.tracker;

import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import ad.logging.Logger;

public class ReactiveVideoTracker extends BaseVideoTracker<Object> implements VideoTracker {

    protected static final String TAG = "ReactiveVideoTracker";

    @Override
    public String getTrackerName() {
        return TAG;
    }

    public Integer duration;

    public ReactiveVideoTracker(String identifier) {
        super(identifier);
        Logger.logStatus("[SUCCESS] ", TAG + " created");
    }

    @Override
    public boolean trackVideoAd(Map<String, String> adIds, Integer duration, View view) {
        if (this.trackingStarted) {
            Logger.log(Log.DEBUG, TAG, this, "trackVideoAd already called");
            Logger.logStatus("[ERROR] ", TAG + " trackVideoAd can't be called twice");
            return false;
        } else if (duration < 1000) {
            Logger.log(Log.DEBUG, TAG, this, String.format(Locale.ROOT, "Invalid duration = %d. Please make sure duration is in milliseconds.", duration));
            return false;
        } else {
            // The duration is kept before the ids are checked, so it stays set even when the start
            // fails further down.
            this.duration = duration;
            Object ad = new Object();
            boolean started;
            try {
                if (this.trackingStarted) {
                    Logger.log(Log.DEBUG, "BaseVideoTracker", this, "trackVideoAd already called");
                    Logger.logStatus("[ERROR] ", TAG + " trackVideoAd can't be called twice");
                    started = false;
                } else {
                    started = true;
                }
                if (adIds == null) {
                    Logger.log(Log.DEBUG, "BaseVideoTracker", this, "trackVideoAd received null adIds object. Not tracking.");
                    Logger.logStatus("[ERROR] ", TAG + " trackVideoAd failed, received null adIds object");
                    started = false;
                }
                // A null view is only logged and does not stop tracking; the view reference then
                // holds null.
                if (view == null) {
                    Logger.log(Log.DEBUG, "BaseVideoTracker", this, "trackVideoAd received null video view instance");
                }
                if (started) {
                    Logger.log(Log.DEBUG, "BaseVideoTracker", this,
                            String.format("trackVideoAd tracking ids: %s | ad: %s | view: %s", new JSONObject(adIds).toString(),
                            ad.toString(), view != null ? view.getClass().getSimpleName() + "@" + view.hashCode() : "null"));
                    Logger.logStatus("[SUCCESS] ", TAG
                            + String.format(" trackVideoAd succeeded with ids: %s | ad: %s | view: %s",
                            new JSONObject(adIds).toString(), ad.toString(),
                            view != null ? view.getClass().getSimpleName() + "@" + view.hashCode() : "null"));
                    this.adIds = adIds;
                    new WeakReference<>(ad);
                    viewReference = new WeakReference<>(view);
                    // Runs only after the ids and the view reference have been assigned.
                    startTracking();
                }
            } catch (Exception e) {
                // Any exception while logging, building the id JSON or starting tracking is
                // reported, and the call then returns false.
                ExceptionReporter.report(e);
                started = false;
            }
            Logger.log(Log.DEBUG, "BaseVideoTracker", this,
                    "Attempt to start tracking ad was " + (started ? "" : "un") + "successful.");
            return started;
        }
    }

    @Override
    public JSONObject buildEventJson(AdEvent event) {
        // Only completion events with a known playhead are checked; all other events pass through
        // unchanged.
        if (event.eventType == AdEventType.AD_EVT_COMPLETE && !event.playhead.equals(AdEvent.UNKNOWN_PLAYHEAD)) {
            Integer cp = event.playhead;
            // The tolerance is the smaller of 750 ms and 5% of the duration. For a duration of
            // 10000 it is 500, so a playhead of 9600 stays complete and 9000 becomes stopped. For
            // a duration of 30000 the tolerance is capped at 750.
            if (Math.abs(duration-cp) <= Math.min(750, duration*.05)) {
                // complete
            } else {
                // If it was actually a stop, and just reported as a complete.
                event.eventType = AdEventType.AD_EVT_STOPPED;
            }
        }

        return super.buildEventJson(event);
    }
}
