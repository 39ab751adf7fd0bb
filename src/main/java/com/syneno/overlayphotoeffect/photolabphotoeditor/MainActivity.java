/*
 * onCreate inflates the layout first, because the native and banner loads are handed views looked
 * up by id in it. It then starts all four loads. Each load only begins here: the two areas fill,
 * and the two interstitial objects receive their ads, only when the answers arrive later.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.ads.InterstitialAd;
import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.PublisherInterstitial;
import com.syneno.overlayphotoeffect.photolabphotoeditor.ads.FacebookAds;
import com.syneno.overlayphotoeffect.photolabphotoeditor.ads.GoogleAds;

/**
 * The launcher screen: a native-ad area above a banner area. Both interstitials are loaded and
 * kept.
 */
public class MainActivity extends Activity {
    public PublisherInterstitial googleInterstitial;
    public InterstitialAd facebookInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        GoogleAds.loadNativeAds(this, findViewById(R.id.native_area), true);
        GoogleAds.loadBannerAds(this, findViewById(R.id.banner_area), true);
        // Both interstitials are public so that code outside the activity can read what they
        // loaded, as the tests do through adManager.ad and ad.
        googleInterstitial = GoogleAds.loadInterstitialAd(this);
        facebookInterstitial = FacebookAds.loadInterstitial(this);
    }
}
