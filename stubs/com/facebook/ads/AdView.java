/*
 * Shows the served title as text, where Audience Network's AdView renders the banner ad itself.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

import adserver.AdServer;

// Stand-in for Audience Network's banner view: shows the title of the ad served for its placement.
public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.request(placementId, ad -> {
            if (destroyed) {
                return;
            }
            if (ad == null) {
                if (listener != null) {
                    listener.onError(this, AdError.NO_FILL);
                }
                return;
            }
            setText(ad.get("title"));
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        setText(null);
    }
}
