// Stand-in for Google Mobile Ads' interstitial ad: shown like the app-open ad stand-in; a load
// succeeds for any unit id.
package w1;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class a_2 extends r1.a_2 {

    public static void a(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        post(() -> loadCallback.a(new a_2()));
    }
}
