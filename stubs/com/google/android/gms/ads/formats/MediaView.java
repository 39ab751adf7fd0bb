package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// Stand-in for the Google Mobile Ads SDK's MediaView: a plain view that layouts inflate.
public class MediaView extends FrameLayout {
    /**
     * Draws nothing, unlike the SDK's MediaView, which shows the ad's image or video.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
