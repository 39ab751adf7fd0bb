/*
 * Only holds an AdManager bound to the unit id. Loading runs through adManager.loadAd, and the
 * served assets sit in adManager.ad.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.admob;

import android.content.Context;

import com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal.AdManager;

public class PublisherInterstitial {
    public final AdManager adManager = new AdManager();

    public PublisherInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        adManager.adUnitId = adUnitId;
    }
}
