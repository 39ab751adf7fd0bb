/*
 * Built only through NativeAdOptionsBuilder. build copies the builder's VideoOptions reference,
 * which may be null and then reaches NativeAdImpl as null.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.nativeads;

import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.VideoOptions;

public class NativeAdOptions {
    public final VideoOptions videoOptions;

    private NativeAdOptions(NativeAdOptionsBuilder builder) {
        videoOptions = builder.videoOptions;
    }

    public static class NativeAdOptionsBuilder {
        public VideoOptions videoOptions;

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
