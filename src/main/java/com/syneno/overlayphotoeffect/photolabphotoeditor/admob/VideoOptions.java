/*
 * startMuted is copied from the builder at construction, so later builder changes do not reach it.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.admob;

public class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(VideoOptionsBuilder builder, Object unused) {
        startMuted = builder.startMuted;
    }

    public static class VideoOptionsBuilder {
        public boolean startMuted;
    }
}
