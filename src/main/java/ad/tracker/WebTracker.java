package ad.tracker;

/** A tracker of an ad shown in a WebView. */
public interface WebTracker {
    String getTargetDescription();
}
