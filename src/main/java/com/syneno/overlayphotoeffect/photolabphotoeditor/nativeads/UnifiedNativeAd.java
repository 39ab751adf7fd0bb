/*
 * NativeAdImpl implements these getters over served assets, and AdManager delivers each instance
 * through UnifiedNativeAdListener via AdListenerWrapper.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.nativeads;

import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.VideoOptions;

// A loaded native ad. A text asset that the ad lacks is null.
public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    /**
     * Boxed so that a missing rating can be null rather than zero.
     */
    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    // The video settings the ad plays with.
    public abstract VideoOptions getVideoController();

    // Lets the ad's assets go.
    public abstract void destroy();

    /**
     * Called once for each served native ad of a load; nothing is called on no fill.
     */
    public interface UnifiedNativeAdListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
