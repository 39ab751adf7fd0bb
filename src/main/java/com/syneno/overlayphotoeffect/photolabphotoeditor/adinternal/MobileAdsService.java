/*
 * A single shared instance holds one ClientApi. Each newAdLoaderBuilder call returns a fresh
 * AdManager bound to the given unit id, so two loaders never share listeners or loaded assets.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal;

import android.content.Context;

public class MobileAdsService {
    public static final MobileAdsService instance = new MobileAdsService();

    public final ClientApi clientApi = new ClientApi();

    public static class ClientApi {
        public AdLoaderBuilderProxy newAdLoaderBuilder(Context context, String adUnitId, AdapterCreator adapterCreator) {
            AdManager adManager = new AdManager();
            adManager.adUnitId = adUnitId;
            return adManager;
        }
    }
}
