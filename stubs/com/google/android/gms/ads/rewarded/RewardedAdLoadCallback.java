package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the ad service's rewarded-ad load callback (an ad service is not rebuilt).
 */
public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }
}
