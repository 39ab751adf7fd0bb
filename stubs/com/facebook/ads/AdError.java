/*
 * Exposes public code and message fields instead of Audience Network's getErrorCode and
 * getErrorMessage.
 */
package com.facebook.ads;

// Stand-in for Audience Network's AdError.
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
