/*
 * Passes AdManager's load outcome unchanged to the wrapped AdListener, including error code 3 on
 * no fill. A bridge built around null throws NullPointerException at its first callback.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal;

import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.AdListener;

// Hands the outcome of a load to the app's AdListener.
public class AdListenerBridge {
    public final AdListener listener;

    public AdListenerBridge(AdListener listener) {
        this.listener = listener;
    }

    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    public void onAdFailedToLoad(int errorCode) {
        listener.onAdFailedToLoad(errorCode);
    }
}
