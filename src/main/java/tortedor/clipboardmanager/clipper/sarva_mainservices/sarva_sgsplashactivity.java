/*
 * Sets up its layout with a native ad, then waits for Start. The click goes through performAction,
 * so any loaded ad shows before the landing screen opens.
 */
package tortedor.clipboardmanager.clipper.sarva_mainservices;

import android.content.Intent;
import android.os.Bundle;

import tortedor.clipboardmanager.clipper.R;
import tortedor.clipboardmanager.clipper.sarva_Other_Activity;

/**
 * Intermediate splash, shown when the remote config enables it: a native ad and a Start button
 * that leads to the landing screen.
 */
public class sarva_sgsplashactivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sarva_activity_sgsplash);
        getSupportActionBar().hide();
        loadNativeAd(this, findViewById(R.id.native_ad_container));
        findViewById(R.id.start).setOnClickListener(v -> performAction(() -> {
            startActivity(new Intent(this, sarva_Other_Activity.class));
            // Finishing after starting the landing screen removes this splash from the back stack,
            // so Back from the landing screen does not return here.
            finish();
        }));
    }
}
