package ad.tracker;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ad.logging.Logger;

/** Base of the video trackers: the ad's ids, whether tracking started, and the events' JSON. */
public abstract class BaseVideoTracker<T> extends BaseTracker {
    public final String identifier;
    public boolean trackingStarted;
    public Map<String, String> adIds;

    public BaseVideoTracker(String identifier) {
        super(null, true, false);
        this.identifier = identifier;
    }

    public void startTracking() {
        trackingStarted = true;
        Logger.logStatus("[SUCCESS] ", getTrackerName() + " started tracking " + getTargetDescription());
    }

    /** The event as JSON: its type and playhead. */
    public JSONObject buildEventJson(AdEvent event) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", event.eventType.name());
            json.put("playhead", event.playhead);
        } catch (JSONException e) {
            ExceptionReporter.report(e);
        }
        return json;
    }
}
