/*
 * The two kinds of event an AdEvent can carry: completed and stopped.
 */
package ad.tracker;

public enum AdEventType {
    AD_EVT_COMPLETE,
    AD_EVT_STOPPED
}
