/*
 * Ignores both ad arguments and draws nothing, unlike the real AdChoices options view.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

// Stand-in for Audience Network's AdOptionsView: a plain view.
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
