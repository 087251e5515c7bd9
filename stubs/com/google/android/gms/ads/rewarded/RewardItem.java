package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the ad service's reward (an ad service is not rebuilt); nothing reads it here.
 */
public interface RewardItem {
}
