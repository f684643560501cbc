// Stand-in for Google Mobile Ads' FullScreenContentCallback: d() the ad showed, b() it closed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void b() {
    }

    public void d() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
