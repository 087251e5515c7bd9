package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service's banner view (an ad service is not rebuilt): loading a request
 * marks the banner loaded at once and calls its listener's loaded callback; it shows no ad.
 */
public class AdView extends FrameLayout {
    private d.d.b.a.a.b listener;
    private boolean loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(d.d.b.a.a.b listener) {
        this.listener = listener;
    }

    /** Loads the request. */
    public void a(d.d.b.a.a.d_2 request) {
        loaded = true;
        if (listener != null) {
            listener.d();
        }
    }

    /** Whether an ad has loaded. */
    public boolean b() {
        return loaded;
    }
}
