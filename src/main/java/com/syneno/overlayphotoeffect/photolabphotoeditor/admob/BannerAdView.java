/*
 * loadAd gives its AdManager an inner listener that puts the served title into the text and then
 * passes the outcome on to the app's listener, if one is set. A failure leaves the text as it was.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.admob;

import android.content.Context;
import android.widget.TextView;

import com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal.AdListenerBridge;
import com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal.AdManager;

// Shows the headline of the banner ad served for its unit.
public class BannerAdView extends TextView {
    public final AdManager adManager = new AdManager();
    private AdListener adListener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // Math.round of dp times density: 320 by 50 at density 1.5 gives 480 by 75 pixels.
        float density = getResources().getDisplayMetrics().density;
        setWidth(Math.round(adSize.width * density));
        setHeight(Math.round(adSize.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        adManager.adUnitId = adUnitId;
    }

    // The answer comes later, so a listener set after loadAd still hears it.
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Each call replaces the AdManager's listener, so only the newest bridge hears answers,
        // including late answers to earlier loads.
        adManager.setAdListener(new AdListenerBridge(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A missing title gives setText(null), which TextView shows as empty text.
                setText(adManager.ad.get("title"));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(errorCode);
                }
            }
        }));
        adManager.loadAd(adRequest.requestData);
    }
}
