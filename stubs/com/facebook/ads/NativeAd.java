package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adserver.AdServer;

// Stand-in for Audience Network's native ad: the assets served for its placement.
public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private Map<String, String> assets = new HashMap<>();
    private final List<View> registeredViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.request(placementId, ad -> {
            if (listener == null) {
                return; // destroyed while loading
            }
            if (ad == null) {
                listener.onError(this, AdError.NO_FILL);
            } else {
                assets = ad;
                listener.onAdLoaded(this);
            }
        });
    }

    public String getAdvertiserName() {
        return assets.get("advertiser");
    }

    public String getAdBodyText() {
        return assets.get("body");
    }

    public String getAdSocialContext() {
        return assets.get("socialContext");
    }

    public boolean hasCallToAction() {
        return assets.get("callToAction") != null;
    }

    public String getAdCallToAction() {
        return assets.get("callToAction");
    }

    public String getSponsoredTranslation() {
        return assets.get("sponsored");
    }

    /**
     * Only records the views here; in Audience Network, registering them also sets up click and
     * impression reporting.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        registeredViews.add(view);
        registeredViews.add(mediaView);
        registeredViews.add(iconView);
        registeredViews.addAll(clickableViews);
    }

    public void unregisterView() {
        registeredViews.clear();
    }

    public void destroy() {
        unregisterView();
        assets.clear();
        listener = null;
    }
}
