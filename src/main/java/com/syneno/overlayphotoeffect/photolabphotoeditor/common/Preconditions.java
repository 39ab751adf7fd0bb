/*
 * checkNotNull returns its argument so it can be used inline. It throws NullPointerException with
 * String.valueOf(message), so a null message becomes "null". The log helpers write warnings and
 * errors under the tag Ads.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.common;

import android.util.Log;

public class Preconditions {
    private static final String TAG = "Ads";

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void logWarning(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
