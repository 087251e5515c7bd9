package ad.tracker;

/** A video ad event at a playhead position (ms), or at an unknown one. */
public class AdEvent {
    public static final Integer UNKNOWN_PLAYHEAD = Integer.MIN_VALUE;

    public AdEventType eventType;
    public final Integer playhead;

    public AdEvent(AdEventType eventType, Integer playhead) {
        this.eventType = eventType;
        this.playhead = playhead;
    }
}
