/*
 * Holds the remote config in two forms: string keys naming entries in the private "app_config"
 * SharedPreferences, and static fields that screens read directly. The save helpers write with
 * apply, which updates memory at once and writes to disk in the background. The load helpers
 * return null or false for absent keys. The static fields stay null, except splashEnabled at
 * false, until something assigns them, so readers such as PrivacyActivity and loadNativeAd see
 * null before then.
 */
package tortedor.clipboardmanager.clipper.sarva_mainservices;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remote config: ad ids and flags, kept in SharedPreferences under the keys below and loaded
 * into the static fields by the splash.
 */
public class AppConfig {

    public static final String admobBannerKey = "A_B";
    public static final String admobRewardedKey = "A_I";
    public static final String admobNativeKey = "A_N";
    public static final String admobAppOpenKey = "A_AO";
    public static final String admobSecondRewardedKey = "A_D_X";
    public static final String facebookInterstitialKey = "F_I";
    public static final String facebookNativeKey = "F_N";
    public static final String facebookNativeBannerKey = "F_NB";
    public static final String facebookBannerKey = "F_B";
    public static final String interstitialBannerCodeKey = "I_B_C";
    public static final String interstitialCodeKey = "I_C";
    public static final String splashEnabledKey = "S_F";
    public static final String policyAdKey = "P_AD";

    public static String admobBannerId;
    public static String admobRewardedId;
    public static String admobNativeId;
    public static String admobAppOpenId;
    public static String admobSecondRewardedId;
    public static String facebookInterstitialId;
    public static String facebookNativeId;
    public static String facebookNativeBannerId;
    public static String facebookBannerId;
    public static String interstitialBannerCode;
    public static String interstitialCode;
    public static String policyAdId;
    /**
     * A boxed Boolean that starts at false, so unboxing it before any load never meets null.
     */
    public static Boolean splashEnabled = false;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static void saveConfig(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String loadConfig(Context context, String key) {
        // Returns null when the key was never saved, and callers must handle that.
        return preferences(context).getString(key, null);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean loadBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    /**
     * Delegates to the connectivity check on the application class.
     */
    public static boolean isNetworkAvailable(Context context) {
        return contantMyApplication.isConnected(context);
    }
}
