// Stand-in for Google Mobile Ads' MobileAds: initialising completes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, v1.c_2 listener) {
        listener.a(new v1.b_2());
    }
}
