/*
 * AdManager calls onNativeAdLoaded with a NativeAdImpl for each served native ad, and this
 * forwards it to onUnifiedNativeAdLoaded. A null listener throws NullPointerException at that
 * point.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal;

import com.syneno.overlayphotoeffect.photolabphotoeditor.nativeads.UnifiedNativeAd;

// Hands a loaded native ad to the app's listener.
public class AdListenerWrapper {
    public final UnifiedNativeAd.UnifiedNativeAdListener listener;

    public AdListenerWrapper(UnifiedNativeAd.UnifiedNativeAdListener listener) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        listener.onUnifiedNativeAdLoaded(unifiedNativeAd);
    }
}
