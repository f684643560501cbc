/*
 * Checks where the launch splash sends the user and what it stores, against a local HTTP database
 * from DatabaseServer. Each test first calls serve, which points DatabaseReference.URL_SETTING at
 * that server, then starts an activity and inspects the next screen, the app_config preferences
 * and AppConfig's static fields. The @After method stops the last server and clears the setting,
 * so no test reads another test's data.
 */
package tortedor.clipboardmanager.clipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DatabaseReference;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;

import firebase.DatabaseServer;
import tortedor.clipboardmanager.clipper.sarva_mainservices.AppConfig;
import tortedor.clipboardmanager.clipper.sarva_mainservices.sarva_sgsplashactivity;

public class SplashTest extends AppTestBase {

    private DatabaseServer server;

    /**
     * A null json serves DatabaseServer.DEFAULT_FILE unchanged; any other text, even the literal
     * null, is first written to a temp file. Call it before start, because the database stub reads
     * URL_SETTING only when the read begins.
     */
    private void serve(String json) throws Exception {
        Path file = Paths.get(DatabaseServer.DEFAULT_FILE);
        if (json != null) {
            file = Files.createTempFile("database", ".json");
            Files.writeString(file, json);
        }
        server = new DatabaseServer(file);
        System.setProperty(DatabaseReference.URL_SETTING, server.url());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty(DatabaseReference.URL_SETTING);
    }

    @Test
    public void onlineReadStoresConfigLoadsAdsAndOpensIntermediateSplash() throws Exception {
        // The default file has the splash flag on, so the intermediate splash opens and every
        // config value and ad is loaded.
        serve(null);
        start(sarva_SplashActivity.class);

        assertEquals(sarva_sgsplashactivity.class.getName(), screenOf(nextScreen()));
        assertEquals("audience-native-placement",
                app.getSharedPreferences("app_config", Context.MODE_PRIVATE).getString(AppConfig.facebookNativeKey, null));
        assertEquals("audience-native-placement", AppConfig.facebookNativeId);
        assertEquals("https://clipper-docs.example/clipper/privacy-policy.html", AppConfig.policyAdId);
        assertTrue(AppConfig.splashEnabled);
        assertTrue(AppConfig.loadBoolean(app, AppConfig.splashEnabledKey));
        assertNotNull(sarva_SplashActivity.rewardedAd);
        assertNotNull(sarva_SplashActivity.secondRewardedAd);
        assertTrue(sarva_SplashActivity.interstitialAd.isAdLoaded());
    }

    @Test
    public void splashFlagOffOpensLandingDirectly() throws Exception {
        // The replace needs the exact text "S_F": true with one space; the served data then
        // differs from the default file only in the flag.
        serve(new String(Files.readAllBytes(Paths.get(DatabaseServer.DEFAULT_FILE))).replace("\"S_F\": true", "\"S_F\": false"));
        start(sarva_SplashActivity.class);

        assertEquals(sarva_Other_Activity.class.getName(), screenOf(nextScreen()));
        assertEquals("admob-banner-unit", AppConfig.admobBannerId);
    }

    @Test
    public void readWithNoDataOrNoSplashFlagStillReachesLanding() throws Exception {
        // The literal JSON null parses to JSONObject.NULL, which DataSnapshot turns into no value,
        // so the snapshot does not exist.
        serve("null");
        start(sarva_SplashActivity.class);
        assertEquals(sarva_Other_Activity.class.getName(), screenOf(nextScreen()));
        // Stopped here because serve overwrites the field and @After stops only the last server.
        server.stop();

        // An object without S_F: the flag reads as absent, yet A_B is still stored.
        serve("{\"A_B\": \"admob-banner-unit\"}");
        start(sarva_SplashActivity.class);
        assertEquals(sarva_Other_Activity.class.getName(), screenOf(nextScreen()));
        assertFalse(AppConfig.splashEnabled);
        assertEquals("admob-banner-unit", AppConfig.admobBannerId);
    }

    @Test
    public void cancelledReadStillReachesLanding() throws Exception {
        serve(null);
        // With the server gone the HTTP read fails, DatabaseReference reports onCancelled, and the
        // splash must still reach landing.
        server.stop();
        start(sarva_SplashActivity.class);

        assertEquals(sarva_Other_Activity.class.getName(), screenOf(nextScreen()));
        assertFalse(sarva_SplashActivity.configLoaded);
    }

    @Test
    public void offlineSkipsTheReadAndOpensLandingAfterTwoAndAHalfSeconds() throws Exception {
        serve(null);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(sarva_SplashActivity.class);

        // With no active network nothing is started at 2400 ms, and the landing screen opens by
        // 2500 ms.
        LaunchApp.idle(2400);
        assertNull(lastStarted());
        LaunchApp.idle(100);
        assertEquals(sarva_Other_Activity.class.getName(), screenOf(lastStarted()));
        // The real sleep and extra idle give a read on a background thread time to post its
        // result, so configLoaded being false means no read ran, not that it came late.
        Thread.sleep(200);
        LaunchApp.idle(100);
        assertFalse(sarva_SplashActivity.configLoaded);
        assertNull(AppConfig.loadConfig(app, AppConfig.admobBannerKey));
    }

    @Test
    public void startOnIntermediateSplashOpensLanding() throws Exception {
        // Started without a server: the intermediate splash needs no database to open landing and
        // finish itself.
        sarva_sgsplashactivity splash = start(sarva_sgsplashactivity.class);
        splash.findViewById(R.id.start).performClick();

        assertEquals(sarva_Other_Activity.class.getName(), screenOf(lastStarted()));
        assertTrue(splash.isFinishing());
    }
}
