/*
 * Callers set adUnitId and the listeners, then call loadAd. When the ad server answers with a
 * fill, the fill is stored in ad and reported to the native listener first and the ad listener
 * second. No fill reports error 3 to the ad listener only.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal;

import adserver.AdServer;

import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.AdRequest;

import java.util.Map;

/**
 * Loads one ad unit from the ad server and hands the answer to the listeners set on it. It is the
 * native ads' loader builder and built loader, and the ad manager of banners and interstitials.
 */
public class AdManager implements AdLoaderBuilderProxy {
    /**
     * Must be set before loadAd, since it is the id the ad server looks the ad up by.
     */
    public String adUnitId;
    public AdListenerWrapper nativeAdLoadedListener;
    public NativeAdOptionsBridge nativeAdOptions;
    public AdListenerBridge adListener;
    public AdRequest.Params requestData;
    // The served assets, null until an ad is served.
    public Map<String, String> ad;

    @Override
    public void setNativeAdLoadedListener(AdListenerWrapper listener) {
        nativeAdLoadedListener = listener;
    }

    @Override
    public void setNativeAdOptions(NativeAdOptionsBridge options) {
        nativeAdOptions = options;
    }

    @Override
    public void setAdListener(AdListenerBridge listener) {
        adListener = listener;
    }

    @Override
    public AdManager build() {
        return this;
    }

    // Listeners are read when the answer comes, after this call returns.
    public void loadAd(AdRequest.Params requestData) {
        this.requestData = requestData;
        AdServer.request(adUnitId, served -> {
            if (served == null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(3); // no fill
                }
                return;
            }
            // Stored before any listener runs, because BannerAdView's onAdLoaded reads
            // adManager.ad for its title. A no-fill answer returns earlier and leaves the previous
            // ad in place.
            ad = served;
            if (nativeAdLoadedListener != null) {
                // With no options bridge set, or options without video settings, the native ad
                // gets null video options.
                nativeAdLoadedListener.onNativeAdLoaded(new NativeAdImpl(served,
                        nativeAdOptions == null ? null : nativeAdOptions.options.videoOptions));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
