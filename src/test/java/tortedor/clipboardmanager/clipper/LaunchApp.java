/*
 * Runs the whole app as a printed walkthrough rather than a test with assertions. It follows each
 * started screen from the launcher intent until no screen follows. The static nextScreen and idle
 * helpers are shared by the other test classes for waiting on the main looper.
 */
package tortedor.clipboardmanager.clipper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import firebase.DatabaseServer;

/**
 * The start: serves the database file (setting firebase.database.file) on loopback, points
 * firebase.database.url at it, starts the launcher activity as a launcher does, runs the main
 * looper on through the splash delays and prints each screen that opens with its texts. A screen
 * whose one button is Start is passed with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        DatabaseServer server = new DatabaseServer(
                Paths.get(System.getProperty("firebase.database.file", DatabaseServer.DEFAULT_FILE)));
        // Set before the first screen is built, so code that reads this setting during startup
        // sees the local server.
        System.setProperty(DatabaseReference.URL_SETTING, server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The loop ends when nextScreen returns null, meaning no app screen started within its
            // wait.
            while (intent != null) {
                Activity screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                // One millisecond of looper time lets work posted during creation run before the
                // texts are printed.
                idle(1);
                System.out.println("== " + screen.getClass().getSimpleName());
                printTexts(screen.getWindow().getDecorView());
                View start = screen.findViewById(R.id.start);
                if (start != null) {
                    System.out.println("   (Start clicked)");
                    start.performClick();
                }
                intent = nextScreen(app);
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper on in steps until an activity of the app is started, or gives up. */
    static Intent nextScreen(Application app) throws InterruptedException {
        // Up to 300 rounds of 100 ms looper time plus a 10 ms real sleep, which is about 30 s of
        // looper time and 3 s of wall time before giving up. The real sleep gives background
        // threads time to deliver.
        for (int step = 0; step < 300; step++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without a component, such as view or chooser intents, are consumed and
            // skipped.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            idle(100);
            Thread.sleep(10);
        }
        return null;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void printTexts(View view) {
        // Hidden and gone subtrees are skipped entirely, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
