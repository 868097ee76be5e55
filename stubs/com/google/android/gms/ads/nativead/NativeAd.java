/* Stand-in for Google Mobile Ads, which no registry here serves: it behaves like a test ad unit. */
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
