package com.vungle.warren.ui;

import android.app.Activity;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's video ad screen, which is not served: only the members that
 * app.ui.bridge calls. The SDK's presenter becomes a plain recorder of events and progress.
 */
public class VungleActivity extends Activity {
    public Presenter q;
    public VideoView o;
    public ProgressBar h;
    public Handler l;

    public void close() {
        finish();
    }

    /** Stand-in for the SDK's presenter of one placement. */
    public static class Presenter {
        public final String placementId;
        public final List<String> events = new ArrayList<>();
        public int percent;

        public Presenter(String placementId) {
            this.placementId = placementId;
        }

        /** Whether the placement is this screen's own. */
        public boolean b(String placement) {
            return placementId.equals(placement);
        }

        public void a(String event, String value) {
            events.add(event + "=" + value);
        }

        public void a(int percent) {
            this.percent = percent;
        }
    }
}
