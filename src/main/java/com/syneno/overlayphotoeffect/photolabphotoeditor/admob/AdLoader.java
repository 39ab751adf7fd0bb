/*
 * Passes only the request's Params to the AdManager, whose listeners and options were already set
 * through the builder. The context is not kept.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.admob;

import android.content.Context;

import com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal.AdManager;

// Loads native ads of the unit that its builder was made for.
public class AdLoader {
    public final AdManager adManager;

    public AdLoader(Context context, AdManager adManager) {
        this.adManager = adManager;
    }

    public void loadAd(AdRequest adRequest) {
        adManager.loadAd(adRequest.requestData);
    }
}
