/*
 * Runs the launch screen: it starts Firebase and the Audience Network and Mobile Ads SDKs, then,
 * when online, reads the Realtime Database root once and copies each child value into AppConfig's
 * stored and static settings. Once the settings are in, it starts loading one interstitial and two
 * rewarded ads into static fields that other screens can read. It then moves on through
 * proceedAfterSplash, which shows an app-open ad when the network is up and otherwise just waits.
 * Every path ends in openNextScreenDelayed, which opens the next screen and finishes this one. All
 * state is static, so each new call overwrites the ads and callbacks held here.
 */
package tortedor.clipboardmanager.clipper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.FirebaseApp;

import java.util.EnumSet;

import tortedor.clipboardmanager.clipper.sarva_mainservices.AppConfig;
import tortedor.clipboardmanager.clipper.sarva_mainservices.contantMyApplication;
import tortedor.clipboardmanager.clipper.sarva_mainservices.sarva_sgsplashactivity;

public class sarva_SplashActivity extends AppCompatActivity {

    /**
     * Replaced on each showAppOpenAd call; it closes over the activity passed to that call.
     */
    public static AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback;

    public static String logTag = "Splashdata";



    /**
     * Holds the last rewarded ad that loaded, or null after a failed load; it stays null until the
     * first load completes.
     */
    public static RewardedAd rewardedAd;

    public static RewardedAd secondRewardedAd;

    /**
     * Only one interstitial is kept: each loadInterstitialAd call destroys the previous instance
     * before making a new one.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Set to true only after a non-empty snapshot has been stored into AppConfig; nothing here
     * resets it.
     */
    public static boolean configLoaded = false;
    public static InterstitialAd.InterstitialLoadAdConfig interstitialLoadConfig;


    /**
     * The Handler binds to the calling thread's Looper, so this must be called on a thread that
     * has one, such as the main thread. The connection and splash-flag check runs when the delay
     * ends, not at call time, so a config fetched meanwhile still counts. Finishing the activity
     * keeps Back from returning to the splash. For example, the offline path waits 2500 ms and
     * opens sarva_Other_Activity unless both conditions hold.
     */
    public static void openNextScreenDelayed(final long delayMillis, final Activity activity) {
        new Handler().postDelayed(() -> {
            Intent intent;
            if (contantMyApplication.isConnected(activity) && AppConfig.splashEnabled.booleanValue()) {
                intent = new Intent(activity, sarva_sgsplashactivity.class);
            } else {
                intent = new Intent(activity, sarva_Other_Activity.class);
            }
            activity.startActivity(intent);
            activity.finish();
        }, delayMillis);
    }

    /**
     * Reads AppConfig.admobRewardedId when called, so it must run after fetchRemoteConfig has
     * assigned that id. The result arrives later, on the callback, which sets or clears the static
     * field.
     */
    public static void loadRewardedAd(final Activity activity) {
        final AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(activity,
                AppConfig.admobRewardedId,
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(logTag, loadAdError.getMessage());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        Log.i(logTag, "onAdLoaded");
                    }
                });
    }


    /**
     * Same flow as loadRewardedAd, but it uses the second rewarded id and fills secondRewardedAd.
     * Its log line is the same, so the log alone does not say which ad loaded.
     */
    public static void loadSecondRewardedAd(final Activity activity) {
        final AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(activity,
                AppConfig.admobSecondRewardedId,
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(logTag, loadAdError.getMessage());
                        secondRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        secondRewardedAd = ad;
                        Log.i(logTag, "onAdLoaded");
                    }
                });
    }

    /**
     * Destroying first stops the old instance from staying alive once the field is overwritten. On
     * error the method calls itself again, which replaces the failed ad with a fresh load, so
     * repeated failures keep reloading with no delay.
     */
    public static void loadInterstitialAd(final Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        Log.e(logTag, "Fb_ads_load: Loading interstitial ad...");
        interstitialAd = new InterstitialAd(activity, AppConfig.facebookInterstitialId);


        interstitialLoadConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Only errors from the current instance are logged, but the reload below
                        // runs for any error.
                        if (ad == interstitialAd) {
                            Log.e(logTag, "onError: Interstitial ad failed to load: " + adError.getErrorMessage());
                        }
                        // Reload the ad
                        loadInterstitialAd(activity);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                })
                .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                .build();

        interstitialAd.loadAd(interstitialLoadConfig);

    }

    /**
     * Decides between the app-open ad path and the plain 2.5-second wait, using AppConfig's
     * network check at the moment of the call.
     */
    public static void proceedAfterSplash(Activity activity) {
        if (AppConfig.isNetworkAvailable(activity)) {
            showAppOpenAd(activity);
        } else {
            openNextScreenDelayed(2500, activity);
        }
    }


    /**
     * Reads the whole database root once; a single-value listener is detached after its first
     * callback, so later changes are not seen here.
     */
    public static void fetchRemoteConfig(final Activity activity) {

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        // The returned instance is not kept; the call only makes sure analytics is set up for this
        // context.
        FirebaseAnalytics.getInstance(activity);
        databaseReference.getRef().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) {

                    // Each child is read by its key and saved through AppConfig, then read back
                    // below. The splash flag becomes true only when the child holds Boolean true;
                    // if it is missing or null it is stored as false, which later sends the user
                    // to sarva_Other_Activity.
                    AppConfig.saveConfig(activity, AppConfig.admobBannerKey, snapshot.child("A_B").getValue(String.class));
                    AppConfig.saveConfig(activity, AppConfig.admobRewardedKey, snapshot.child("A_I").getValue(String.class));
                    AppConfig.saveConfig(activity, AppConfig.admobNativeKey, snapshot.child("A_N").getValue(String.class));
                    AppConfig.saveConfig(activity, AppConfig.admobAppOpenKey, snapshot.child("A_AO").getValue(String.class));
                    AppConfig.saveConfig(activity, AppConfig.admobSecondRewardedKey, snapshot.child("A_D_X").getValue(String.class));
                    AppConfig.saveConfig(activity, AppConfig.facebookInterstitialKey, snapshot.child("F_I").getValue(String.class));
                    AppConfig.saveConfig(activity, AppConfig.facebookNativeKey, snapshot.child("F_N").getValue(String.class));
                    AppConfig.saveConfig(activity, AppConfig.facebookNativeBannerKey, snapshot.child("F_NB").getValue(String.class));
                    AppConfig.saveConfig(activity, AppConfig.facebookBannerKey, snapshot.child("F_B").getValue(String.class));
                    AppConfig.saveConfig(activity, AppConfig.interstitialBannerCodeKey, snapshot.child("I_B_C").getValue(String.class));
                    AppConfig.saveConfig(activity, AppConfig.interstitialCodeKey, snapshot.child("I_C").getValue(String.class));
                    AppConfig.saveBoolean(activity, AppConfig.splashEnabledKey, Boolean.TRUE.equals(snapshot.child("S_F").getValue(Boolean.class)));
                    AppConfig.saveConfig(activity, AppConfig.policyAdKey, snapshot.child("P_AD").getValue(String.class));


                    // The static fields are filled from storage rather than from the snapshot, so
                    // they hold exactly what was saved.
                    AppConfig.admobBannerId = AppConfig.loadConfig(activity, AppConfig.admobBannerKey);
                    AppConfig.admobRewardedId = AppConfig.loadConfig(activity, AppConfig.admobRewardedKey);
                    AppConfig.admobNativeId = AppConfig.loadConfig(activity, AppConfig.admobNativeKey);
                    AppConfig.admobAppOpenId = AppConfig.loadConfig(activity, AppConfig.admobAppOpenKey);
                    AppConfig.admobSecondRewardedId = AppConfig.loadConfig(activity, AppConfig.admobSecondRewardedKey);
                    AppConfig.facebookInterstitialId = AppConfig.loadConfig(activity, AppConfig.facebookInterstitialKey);
                    AppConfig.facebookNativeId = AppConfig.loadConfig(activity, AppConfig.facebookNativeKey);
                    AppConfig.facebookNativeBannerId = AppConfig.loadConfig(activity, AppConfig.facebookNativeBannerKey);
                    AppConfig.facebookBannerId = AppConfig.loadConfig(activity, AppConfig.facebookBannerKey);
                    AppConfig.interstitialBannerCode = AppConfig.loadConfig(activity, AppConfig.interstitialBannerCodeKey);
                    AppConfig.interstitialCode = AppConfig.loadConfig(activity, AppConfig.interstitialCodeKey);
                    AppConfig.splashEnabled = AppConfig.loadBoolean(activity, AppConfig.splashEnabledKey);
                    AppConfig.policyAdId = AppConfig.loadConfig(activity, AppConfig.policyAdKey);

                    configLoaded = true;


                    // The ad loads start only after the ids above are set. They run alongside
                    // proceedAfterSplash, so the next screen can open before they finish.
                    loadInterstitialAd(activity);
                    loadRewardedAd(activity);
                    loadSecondRewardedAd(activity);

                    proceedAfterSplash(activity);


                } else {
                    // No data at the reference: move on as after a cancelled read.
                    proceedAfterSplash(activity);
                }
            }

            // Failure takes the same path as an empty snapshot; AppConfig's ids keep whatever
            // values they already had.
            @Override
            public void onCancelled(DatabaseError error) {
                proceedAfterSplash(activity);
            }
        });

    }

    /**
     * A failed load waits 2500 ms before navigating. A successful load shows the ad 2500 ms later,
     * and the next screen opens only when the ad is dismissed (after 100 ms) or fails to show
     * (after 2500 ms). While the ad is on screen, nothing navigates.
     */
    public static void showAppOpenAd(Activity activity) {

        appOpenLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("admob AppOpenAd", "hikss onAdFailedToLoad  " + loadAdError);
                openNextScreenDelayed(2500, activity);
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("admob AppOpenAd", "hikss onAdDismissedFullScreenContent  AD Dismissed");
                        openNextScreenDelayed(100, activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        Log.e("admob AppOpenAd", "hikss onAdFailedToShowFullScreenContent  " + adError);
                        openNextScreenDelayed(2500, activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("admob AppOpenAd", "hikss onAdShowedFullScreenContent  AD Showed");

                    }
                });
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ad.show(activity);
                    }
                }, 2500);

            }
        };


        // Uses the app-open id that fetchRemoteConfig assigned, or AppConfig's existing value if
        // the fetch did not store one.
        AppOpenAd.load(
                activity, AppConfig.admobAppOpenId, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                appOpenLoadCallback);
    }

    /**
     * The SDKs are started before any fetch or ad load. The Mobile Ads completion callback is
     * empty, so later ad loads do not wait for it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sarva_activity_splash);

        FirebaseApp.initializeApp(this);

        AudienceNetworkAds.initialize(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        FirebaseApp.initializeApp(this);


        // Offline, the config fetch and all ad loads are skipped, and the next screen opens after
        // 2500 ms.
        if (AppConfig.isNetworkAvailable(this)) {
            fetchRemoteConfig(this);
        } else {
            openNextScreenDelayed(2500, this);

        }


    }
}
