/*
 * Application subclass whose only added member is a static connectivity check, reached through
 * AppConfig.isNetworkAvailable.
 */
package tortedor.clipboardmanager.clipper.sarva_mainservices;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The application class named in the manifest.
 */
public class contantMyApplication extends Application {

    /**
     * True when the active network is connected; the one connectivity check of the app.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, and the check maps
        // that to false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
