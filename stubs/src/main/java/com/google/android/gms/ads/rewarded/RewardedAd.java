// Stand-in for Google Mobile Ads' rewarded ad: shown like the app-open ad stand-in; a load
// succeeds for any unit id.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * No reward is ever granted; Google Mobile Ads' RewardedAd.show takes an
 * OnUserEarnedRewardListener.
 */
public class RewardedAd extends AppOpenAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }
}
