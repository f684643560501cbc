/*
 * Robolectric tests of BaseActivity.performAction against the ad slots on sarva_SplashActivity,
 * with sarva_End_Activity as the host screen. Each test records run steps in the steps list. It
 * then checks when the step ran and whether the used slot was refilled with a new object.
 * LaunchApp.idle runs the main looper so that loads and ad callbacks complete.
 */
package tortedor.clipboardmanager.clipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import tortedor.clipboardmanager.clipper.sarva_mainservices.BaseActivity;

public class AdsTest extends AppTestBase {

    /**
     * An instance field, and JUnit creates a new instance for each test, so every test starts with
     * an empty list.
     */
    private final List<String> steps = new ArrayList<>();

    private void act(BaseActivity screen) {
        screen.performAction(() -> steps.add("next"));
    }

    @Test
    public void loadedAdMobAdShowsFirstAndTheStepWaitsForItToClose() {
        BaseActivity screen = start(sarva_End_Activity.class);
        sarva_SplashActivity.loadRewardedAd(screen);
        sarva_SplashActivity.loadSecondRewardedAd(screen);
        // Both loads finish on the looper, so the slots fill only after idling.
        LaunchApp.idle(10);
        RewardedAd first = sarva_SplashActivity.rewardedAd;

        act(screen);
        // Still empty because the step waits for the rewarded ad's dismiss callback, not for the
        // show call.
        assertTrue(steps.isEmpty());
        LaunchApp.idle(10);
        assertEquals(List.of("next"), steps);
        assertNotNull(sarva_SplashActivity.rewardedAd);
        assertNotSame(first, sarva_SplashActivity.rewardedAd);

        // Clearing the first slot forces the next call into the second rewarded branch.
        sarva_SplashActivity.rewardedAd = null;
        RewardedAd second = sarva_SplashActivity.secondRewardedAd;
        act(screen);
        LaunchApp.idle(10);
        assertEquals(2, steps.size());
        assertNotSame(second, sarva_SplashActivity.secondRewardedAd);
    }

    @Test
    public void audienceNetworkInterstitialRunsTheStepAtOnceAndReloads() {
        BaseActivity screen = start(sarva_End_Activity.class);
        sarva_SplashActivity.loadInterstitialAd(screen);
        LaunchApp.idle(10);
        InterstitialAd shown = sarva_SplashActivity.interstitialAd;

        act(screen);

        // No idle between act and this check, because the interstitial branch runs the step
        // synchronously.
        assertEquals(List.of("next"), steps);
        assertNotSame(shown, sarva_SplashActivity.interstitialAd);
    }

    @Test
    public void noAdOrAFailedShowStillRunsTheStep() {
        BaseActivity screen = start(sarva_End_Activity.class);
        act(screen);
        assertEquals(1, steps.size());

        // An anonymous RewardedAd that reports a failed show at once, driving the failure callback
        // synchronously; the step must still run, which makes two steps.
        sarva_SplashActivity.rewardedAd = new RewardedAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError("no fill"));
            }
        };
        act(screen);
        assertEquals(2, steps.size());
    }

    @Test
    public void openActivityPassesTheAdAndOpenScreenStartsAtOnce() throws Exception {
        BaseActivity screen = start(sarva_End_Activity.class);
        sarva_SplashActivity.loadRewardedAd(screen);
        LaunchApp.idle(10);

        screen.openActivity(new Intent(screen, PrivacyActivity.class));
        // Nothing has started yet, because openActivity defers startActivity until the rewarded ad
        // closes, and nextScreen waits for that.
        assertNull(lastStarted());
        assertEquals(PrivacyActivity.class.getName(), screenOf(nextScreen()));

        sarva_SplashActivity.rewardedAd = null;
        // With the slot cleared, openScreen starts the intent directly, so lastStarted sees it
        // without a looper run.
        screen.openScreen(new Intent(screen, PrivacyActivity.class));
        assertNotNull(lastStarted());
    }
}
