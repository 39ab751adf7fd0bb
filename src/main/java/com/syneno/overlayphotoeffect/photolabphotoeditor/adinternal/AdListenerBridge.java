package com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal;

import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.AdListener2;

// Hands the outcome of a load to the app's AdListener2.
public class AdListenerBridge {
    public final AdListener2 listener;

    public AdListenerBridge(AdListener2 listener) {
        this.listener = listener;
    }

    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    public void onAdFailedToLoad(int errorCode) {
        listener.onAdFailedToLoad(errorCode);
    }
}
