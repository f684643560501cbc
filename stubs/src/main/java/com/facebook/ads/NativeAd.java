// Stand-in for Meta Audience Network's NativeAd: a load succeeds for any placement id, on the
// main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {

    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Only onAdLoaded is ever called; Audience Network can also call onError.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }
}
