// Stand-in for Google Mobile Ads' initialisation status: plain.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
