/*
 * Robolectric tests of the landing screen, the privacy page and the end screen. Each landing
 * control is clicked and the started intent is inspected. Get started opens the name screen for a
 * result, share wraps a send intent in a chooser, and the store links carry this package. Native
 * ads count as shown when, after the looper runs, the first container child is a TextView reading
 * "Ad".
 */
package tortedor.clipboardmanager.clipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import tortedor.clipboardmanager.clipper.sarva_mainservices.AppConfig;

public class LandingTest extends AppTestBase {

    /**
     * Idles the looper first so the native ad load can deliver; it throws if no TextView child has
     * arrived.
     */
    static String adText(Activity screen) {
        LaunchApp.idle(10);
        LinearLayout container = screen.findViewById(R.id.native_ad_container);
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void landingControlsOpenTheirTargets() {
        sarva_Other_Activity landing = start(sarva_Other_Activity.class);
        assertEquals("Ad", adText(landing));

        landing.findViewById(R.id.getstarted).performClick();
        // Get started uses startActivityForResult, so the intent is read from the for-result
        // queue, along with request code 1020.
        ShadowActivity.IntentForResult forResult = shadowOf(landing).getNextStartedActivityForResult();
        assertEquals(sarva_name_input.class.getName(), screenOf(forResult.intent));
        assertEquals(1020, forResult.requestCode);

        landing.findViewById(R.id.share).performClick();
        // The shared intent sits in EXTRA_INTENT, the extra in which a chooser intent carries its
        // target.
        Intent send = lastStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Clipper", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=tortedor.clipboardmanager.clipper"));

        landing.findViewById(R.id.showmoreapp).performClick();
        assertTrue(lastStarted().getDataString().contains("/store/apps/developer?id="));

        landing.findViewById(R.id.rateasapp).performClick();
        assertEquals("market://details?id=tortedor.clipboardmanager.clipper", lastStarted().getDataString());

        // Back from the landing screen starts the end screen and finishes the landing screen.
        landing.onBackPressed();
        assertEquals(sarva_End_Activity.class.getName(), screenOf(lastStarted()));
        assertTrue(landing.isFinishing());
    }

    @Test
    public void rateWithNoStoreShowsNetworkNotAvailable() {
        sarva_Other_Activity landing = start(sarva_Other_Activity.class);
        // checkActivities(true) makes startActivity throw when no activity resolves the intent;
        // the screen then shows a toast instead of opening the store.
        shadowOf(app).checkActivities(true);

        landing.findViewById(R.id.rateasapp).performClick();

        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyShowsThePageFromTheRemoteConfig() {
        AppConfig.policyAdId = "https://clipper-docs.example/privacy.html";
        start(sarva_Other_Activity.class).findViewById(R.id.privacy).performClick();

        // The intent from the privacy click is reused to start PrivacyActivity, whose WebView is
        // the first child of the content frame.
        PrivacyActivity privacy = start(PrivacyActivity.class, lastStarted());

        WebView page = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://clipper-docs.example/privacy.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void endScreenThanksShowsAdAndBackLeaves() {
        sarva_End_Activity end = start(sarva_End_Activity.class);
        assertEquals("Ad", adText(end));

        end.onBackPressed();

        assertTrue(end.isFinishing());
    }
}
