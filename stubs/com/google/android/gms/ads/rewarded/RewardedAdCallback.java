package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the ad service's rewarded-ad callback (an ad service is not rebuilt).
 */
public abstract class RewardedAdCallback {
    public abstract void onUserEarnedReward(RewardItem reward);
}
