/*
 * Has no show or listener, unlike Audience Network's InterstitialAd.
 */
package com.facebook.ads;

import android.content.Context;

import java.util.Map;

import adserver.AdServer;

// Stand-in for Audience Network's interstitial: keeps the ad served for its placement.
public class InterstitialAd implements Ad {
    private final String placementId;
    // The served assets, null until loaded.
    public Map<String, String> ad;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        AdServer.request(placementId, served -> ad = served);
    }
}
