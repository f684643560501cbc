/*
 * Shared Robolectric base class. Before each test it re-initialises Paper on the test application
 * and destroys the default book. It also resets the static ad slots and config fields, which would
 * otherwise carry over between tests in one JVM. Helpers build activities through full setup and
 * read started intents from the application's shadow.
 */
package tortedor.clipboardmanager.clipper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.paperdb.Paper;
import tortedor.clipboardmanager.clipper.sarva_mainservices.AppConfig;

/** Fresh storage and no loaded ads or config before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void resetApp() {
        app = RuntimeEnvironment.getApplication();
        Paper.init(app);
        Paper.book().destroy();
        sarva_SplashActivity.rewardedAd = null;
        sarva_SplashActivity.secondRewardedAd = null;
        sarva_SplashActivity.interstitialAd = null;
        sarva_SplashActivity.configLoaded = false;
        AppConfig.splashEnabled = false;
        AppConfig.policyAdId = null;
    }

    /**
     * Uses an empty intent, so the started activity finds no extras.
     */
    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen of the app that starts, after running the main looper on; null if none. */
    protected Intent nextScreen() throws InterruptedException {
        return LaunchApp.nextScreen(app);
    }

    /** The last intent started, a screen of the app or not. */
    protected Intent lastStarted() {
        // getNextStartedActivity also removes the intent from the shadow's queue, so each call
        // returns the next one.
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String screenOf(Intent intent) {
        // Throws NullPointerException for an implicit intent that has no component.
        return intent.getComponent().getClassName();
    }
}
