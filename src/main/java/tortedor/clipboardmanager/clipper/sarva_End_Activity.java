/*
 * Inflates the end layout, hides the action bar and asks BaseActivity to fill native_ad_container
 * with a native ad.
 */
package tortedor.clipboardmanager.clipper;

import android.os.Bundle;

import tortedor.clipboardmanager.clipper.sarva_mainservices.BaseActivity;

/**
 * Thank-you screen after the landing screen; Back from it leaves the app.
 */
public class sarva_End_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sarva_activity_end);
        getSupportActionBar().hide();
        // The container must be a LinearLayout, because that is the type loadNativeAd takes.
        loadNativeAd(this, findViewById(R.id.native_ad_container));
    }
}
