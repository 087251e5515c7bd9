package ad.tracker;

import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;

import ad.logging.Logger;

/** A tracker of one ad view; the view is held weakly so that tracking never keeps it alive. */
public abstract class BaseTracker {
    public WeakReference<View> viewReference;
    public final boolean isVideo;
    public final boolean isNative;

    public BaseTracker(View view, boolean isVideo, boolean isNative) {
        this.viewReference = new WeakReference<>(view);
        this.isVideo = isVideo;
        this.isNative = isNative;
    }

    public abstract String getTrackerName();

    public void attachView(View view) {
        viewReference = new WeakReference<>(view);
        Logger.log(Log.DEBUG, getTrackerName(), this, "Attached view: " + getTargetDescription());
    }

    /** Names the attached view, or says that there is none. */
    public String getTargetDescription() {
        View view = viewReference == null ? null : viewReference.get();
        return view == null ? "no view attached" : view.getClass().getSimpleName() + "@" + view.hashCode();
    }
}
