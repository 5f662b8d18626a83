// Stand-in for Google Mobile Ads' RewardedVideoAdListener, under the names that the app's calls give.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void a();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void b();

    void c();

    void onRewarded(RewardItem rewardItem);

    void d();

    void e();

    void f();
}
