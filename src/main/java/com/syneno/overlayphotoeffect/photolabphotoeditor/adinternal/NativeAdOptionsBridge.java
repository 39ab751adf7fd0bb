/*
 * AdManager reads options.videoOptions through it, so a bridge around null throws
 * NullPointerException when an ad is served.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal;

import com.syneno.overlayphotoeffect.photolabphotoeditor.nativeads.NativeAdOptions;

public class NativeAdOptionsBridge {
    public final NativeAdOptions options;

    public NativeAdOptionsBridge(NativeAdOptions options) {
        this.options = options;
    }
}
