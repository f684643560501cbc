// Stand-in for Meta Audience Network's NativeAdListener.
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);
}
