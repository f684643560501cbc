// Stand-in for Google Mobile Ads' interstitial load callback.
package w1;

import com.google.android.gms.ads.LoadAdError;

public interface b_2 {
    void a(LoadAdError loadAdError);

    void a(a_2 ad);
}
