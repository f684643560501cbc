// Stand-in for androidx AppCompatActivity (not served here): a framework Activity whose n() gives
// the action bar; i() hides it.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    public a n() {
        return new a(getActionBar());
    }

    public static class a {
        private final ActionBar bar;

        a(ActionBar bar) {
            this.bar = bar;
        }

        public void i() {
            if (bar != null) {
                bar.hide();
            }
        }
    }
}
