package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad service's rewarded ad (an ad service is not rebuilt): asking for a load
 * reports it loaded at once; showing it uses it up and calls back with a reward. It shows no ad.
 */
public class RewardedAd {
    private boolean loaded;

    public RewardedAd(Context context) {
    }

    public void loadAd(d.d.b.a.a.d_2 request, RewardedAdLoadCallback callback) {
        loaded = true;
        callback.onRewardedAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        loaded = false;
        callback.onUserEarnedReward(new RewardItem() {
        });
    }
}
