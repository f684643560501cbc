// Stand-in for Google Mobile Ads' app-open ad: a load succeeds for any unit id; a shown ad reports
// on the main looper that it showed, then that it closed.
package r1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class a_2 {

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private FullScreenContentCallback callback;

    public static void a(Context context, String adUnitId, AdRequest request, int orientation,
            a_3 loadCallback) {
        post(() -> loadCallback.a(new a_2()));
    }

    public void a(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void a(Activity activity) {
        post(() -> {
            if (callback != null) {
                callback.d();
                callback.b();
            }
        });
    }

    public interface a_3 {
        void a(LoadAdError loadAdError);

        void a(a_2 ad);
    }
}
