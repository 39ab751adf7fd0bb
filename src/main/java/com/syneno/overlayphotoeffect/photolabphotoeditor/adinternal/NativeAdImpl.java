/*
 * Wraps one served asset map as a UnifiedNativeAd. The getters read fixed keys of a private copy
 * and return null for a missing key. The icon, when present, is a plain colour swatch parsed from
 * the icon asset. After destroy every getter except getVideoController returns null.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.VideoOptions;
import com.syneno.overlayphotoeffect.photolabphotoeditor.nativeads.UnifiedNativeAd;

import java.util.HashMap;
import java.util.Map;

// A native ad built from the assets that the ad server served.
public class NativeAdImpl extends UnifiedNativeAd {
    public final Map<String, String> assets;
    public final VideoOptions videoOptions;
    // Null when the ad has no icon.
    public Image icon;

    public NativeAdImpl(Map<String, String> assets, VideoOptions videoOptions) {
        // Copied so that destroy clears only this ad's assets, not the map that AdManager keeps in
        // its ad field.
        this.assets = new HashMap<>(assets);
        this.videoOptions = videoOptions;
        if (assets.get("icon") != null) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException otherwise, which makes the whole constructor fail.
            icon = new Image(new ColorDrawable(Color.parseColor(assets.get("icon"))));
        }
    }

    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    @Override
    public String getHeadline() {
        return assets.get("title");
    }

    @Override
    public String getBody() {
        return assets.get("body");
    }

    @Override
    public String getCallToAction() {
        return assets.get("callToAction");
    }

    @Override
    public String getPrice() {
        return assets.get("price");
    }

    @Override
    public String getStore() {
        return assets.get("store");
    }

    @Override
    public Double getStarRating() {
        String stars = assets.get("stars");
        // Double.valueOf turns "4.5" into 4.5 and throws NumberFormatException for non-numeric
        // text.
        return stars == null ? null : Double.valueOf(stars);
    }

    @Override
    public String getAdvertiser() {
        return assets.get("advertiser");
    }

    @Override
    public VideoOptions getVideoController() {
        return videoOptions;
    }

    @Override
    public void destroy() {
        assets.clear();
        icon = null;
    }
}
