// Stand-in for androidx AppCompatActivity: a framework Activity whose
// getSupportActionBar() gives the action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        // Never null here, unlike AppCompat, where getSupportActionBar gives null when the
        // activity has no action bar.
        return new ActionBar(getActionBar());
    }
}
