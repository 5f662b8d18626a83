// Stand-in for Google Mobile Ads' RewardItem, which can't be had here.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
