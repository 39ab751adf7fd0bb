/*
 * BannerAdView and AdListenerBridge call these; errorCode is 3 on no fill.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.admob;

// Callbacks of one ad load; each does nothing unless overridden.
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
