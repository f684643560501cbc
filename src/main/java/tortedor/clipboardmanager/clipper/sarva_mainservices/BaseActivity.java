/*
 * Base class for screens that show ads. performAction takes ads from static fields of
 * sarva_SplashActivity and runs the caller's next step afterwards. Each AdMob slot is cleared
 * before its ad shows, so a second call cannot show the same ad. openActivity wraps startActivity
 * in that flow, openScreen starts at once, and handleBack routes Back through the same flow.
 */
package tortedor.clipboardmanager.clipper.sarva_mainservices;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import tortedor.clipboardmanager.clipper.sarva_SplashActivity;

/**
 * Shows the ads that the splash loaded between screens, and the native ad of a screen.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Shows the first loaded of the two AdMob ads and the Audience Network interstitial, then runs
     * the callback: when the AdMob ad closes or fails to show, at once after the Audience Network
     * one or when none is loaded. The ad that showed is loaded again.
     */
    public void performAction(ActionCallback callback) {
        // The slot order is fixed: first rewarded, then second rewarded, then the Audience Network
        // interstitial, and at most one ad shows per call.
        if (sarva_SplashActivity.rewardedAd != null) {
            RewardedAd ad = sarva_SplashActivity.rewardedAd;
            sarva_SplashActivity.rewardedAd = null;
            showAd(ad, callback, () -> sarva_SplashActivity.loadRewardedAd(this));
        } else if (sarva_SplashActivity.secondRewardedAd != null) {
            RewardedAd ad = sarva_SplashActivity.secondRewardedAd;
            sarva_SplashActivity.secondRewardedAd = null;
            showAd(ad, callback, () -> sarva_SplashActivity.loadSecondRewardedAd(this));
        } else if (sarva_SplashActivity.interstitialAd != null && sarva_SplashActivity.interstitialAd.isAdLoaded()) {
            // Unlike the AdMob branches, the step runs right after show without waiting for the
            // interstitial to close, and loadInterstitialAd refills the slot.
            sarva_SplashActivity.interstitialAd.show();
            callback.onAction();
            sarva_SplashActivity.loadInterstitialAd(this);
        } else {
            callback.onAction();
        }
    }

    /**
     * Both the dismiss and the failure callbacks reload the slot before running the step, so the
     * slot is refilled whatever the outcome. If show never calls either method, the step never
     * runs.
     */
    private void showAd(RewardedAd ad, ActionCallback callback, Runnable reload) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                reload.run();
                callback.onAction();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                reload.run();
                callback.onAction();
            }
        });
        ad.show(this);
    }

    public void handleBack(ActionCallback callback) {
        performAction(callback);
    }

    public void openActivity(Intent intent) {
        performAction(() -> startActivity(intent));
    }

    public void openScreen(Intent intent) {
        startActivity(intent);
    }

    /**
     * Loads an Audience Network native ad with AppConfig.facebookNativeId into the container.
     */
    public void loadNativeAd(Activity activity, LinearLayout container) {
        NativeAd nativeAd = new NativeAd(activity, AppConfig.facebookNativeId);
        // The listener clears the container before adding the rendered view, so repeated loads
        // never stack ads.
        nativeAd.setAdListener(ad -> {
            container.removeAllViews();
            container.addView(NativeAdView.render(activity, nativeAd));
        });
        nativeAd.loadAd();
    }
}
