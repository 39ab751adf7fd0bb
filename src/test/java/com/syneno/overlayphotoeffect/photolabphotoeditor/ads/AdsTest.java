/*
 * Robolectric tests of ad loading. The ad server's answers queue on the main looper, so each test
 * starts a load, drains the looper with idle(), then inspects where the ads landed. Tests force no
 * fill by dropping inventory keys, which drives the fallbacks between AdMob and Facebook ads.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import adserver.AdServer;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.syneno.overlayphotoeffect.photolabphotoeditor.MainActivity;
import com.syneno.overlayphotoeffect.photolabphotoeditor.R;
import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.PublisherInterstitial;
import com.syneno.overlayphotoeffect.photolabphotoeditor.nativeads.UnifiedNativeAd;

import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A copy taken once at class load, before any test drops keys. setUp restores the inventory
     * from it, and served() reads expected values from it.
     */
    private static final Properties SERVED = (Properties) AdServer.inventory.clone();
    /**
     * Parallel with NATIVE_ASSETS: the view at index i must show the asset at index i, so
     * ad_headline shows title.
     */
    private static final int[] NATIVE_VIEWS = {R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action,
            R.id.ad_price, R.id.ad_store, R.id.ad_advertiser};
    private static final String[] NATIVE_ASSETS = {"title", "body", "callToAction", "price", "store", "advertiser"};

    private MainActivity activity;
    private LinearLayout container;

    @Before
    public void setUp() {
        AdServer.inventory.clear();
        AdServer.inventory.putAll(SERVED);
        // Runs onCreate, which starts the activity's own loads. The idle() after it delivers their
        // answers now, so they cannot land during a test's later idle().
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // A detached container for the loads under test, fresh for each test.
        container = new LinearLayout(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Inventory keys are the id string, a dot and the asset, so served(R.string.nativeads,
     * "title") reads the title key of the native unit.
     */
    private String served(int id, String asset) {
        return SERVED.getProperty(activity.getString(id) + "." + asset);
    }

    /**
     * Matches by prefix, so an empty asset removes every key of that id and makes the server
     * answer no fill.
     */
    private void drop(int id, String asset) {
        AdServer.inventory.keySet().removeIf(key -> ((String) key).startsWith(activity.getString(id) + "." + asset));
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private void loadFacebookNative(boolean retryOnError) {
        // FacebookAds.nativeAd is set to the ad being loaded. facebookListenerIgnoresAnotherAd
        // shows the listener adds nothing for an ad other than the one held there.
        FacebookAds.nativeAd = new NativeAd(activity, activity.getString(R.string.native_fb));
        FacebookAds.nativeAd.setAdListener(new FacebookNativeAdListener(retryOnError, activity, container));
        FacebookAds.nativeAd.loadAd();
        idle();
    }

    @Test
    public void startFillsBothAdAreasAndLoadsBothInterstitials() {
        // The native area's headline and the banner area's first child must show the served
        // titles, which proves both activity loads completed in setUp.
        assertEquals(served(R.string.nativeads, "title"), text(activity.findViewById(R.id.native_area), R.id.ad_headline));
        LinearLayout bannerArea = activity.findViewById(R.id.banner_area);
        assertEquals(served(R.string.bannerads, "title"), text(bannerArea.getChildAt(0)));
        assertEquals(served(R.string.interstitialads, "title"), activity.googleInterstitial.adManager.ad.get("title"));
        assertEquals(served(R.string.interstitial_fb, "title"), activity.facebookInterstitial.ad.get("title"));
    }

    @Test
    public void nativeAdShowsEveryServedAsset() {
        GoogleAds.loadNativeAds(activity, container, true);
        idle();
        View adView = container.getChildAt(0);
        for (int i = 0; i < NATIVE_VIEWS.length; i++) {
            assertEquals(served(R.string.nativeads, NATIVE_ASSETS[i]), text(adView, NATIVE_VIEWS[i]));
            assertEquals(View.VISIBLE, adView.findViewById(NATIVE_VIEWS[i]).getVisibility());
        }
        // Delta 0: the rating bar must hold exactly the served star value.
        assertEquals(Float.parseFloat(served(R.string.nativeads, "stars")),
                ((RatingBar) adView.findViewById(R.id.ad_stars)).getRating(), 0);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // NativeAdImpl turns the icon asset into a ColorDrawable, so that is what the icon view
        // must hold.
        assertTrue(icon.getDrawable() instanceof ColorDrawable);
    }

    @Test
    public void nativeAdHidesMissingAssetsAndCollapsesMissingIcon() {
        // Leaves only the title, so every other text view and the icon have nothing to show.
        for (String asset : new String[] {"body", "callToAction", "price", "store", "stars", "advertiser", "icon"}) {
            drop(R.string.nativeads, asset);
        }
        GoogleAds.loadNativeAds(activity, container, true);
        idle();
        View adView = container.getChildAt(0);
        for (int id : new int[] {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store,
                R.id.ad_stars, R.id.ad_advertiser}) {
            // Missing text assets keep their space as INVISIBLE, while a missing icon collapses to
            // GONE.
            assertEquals(View.INVISIBLE, adView.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, adView.findViewById(R.id.ad_app_icon).getVisibility());
    }

    @Test
    public void newerNativeAdDestroysTheOneBefore() {
        GoogleAds.loadNativeAds(activity, container, true);
        idle();
        UnifiedNativeAd first = GoogleAds.currentNativeAd;
        GoogleAds.loadNativeAds(activity, container, true);
        idle();
        assertNotSame(first, GoogleAds.currentNativeAd);
        // The replaced ad must have been destroyed; NativeAdImpl.destroy clears its assets, so its
        // headline reads null.
        assertNull(first.getHeadline());
        // The new ad view replaces the old one in the container instead of being added beside it.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void offlineLoadsLeaveTheContainerAsItWas() {
        // With no active network, all three loads must leave the existing child in place,
        // untouched and alone.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        View held = new View(activity);
        container.addView(held);
        GoogleAds.loadNativeAds(activity, container, true);
        GoogleAds.loadBannerAds(activity, container, true);
        FacebookAds.loadBanner(activity, container, true);
        idle();
        assertEquals(1, container.getChildCount());
        assertSame(held, container.getChildAt(0));
    }

    @Test
    public void nativeNoFillFallsBackToFacebookNativeAd() {
        // Dropping the whole native unit makes AdMob answer no fill, after which the Facebook
        // native ad fills the container.
        drop(R.string.nativeads, "");
        GoogleAds.loadNativeAds(activity, container, true);
        idle();
        // The Facebook layout's title view shows the advertiser asset, not a title.
        assertEquals(served(R.string.native_fb, "advertiser"), text(container, R.id.native_ad_title));
    }

    @Test
    public void bannerShowsServedHeadline() {
        GoogleAds.loadBannerAds(activity, container, true);
        idle();
        assertEquals(served(R.string.bannerads, "title"), text(container.getChildAt(0)));
    }

    @Test
    public void bannerNoFillFallsBackToFacebookBanner() {
        drop(R.string.bannerads, "");
        GoogleAds.loadBannerAds(activity, container, true);
        idle();
        // With the AdMob banner unit emptied, the shown text comes from the Facebook banner
        // placement.
        assertEquals(served(R.string.banner_fb, "title"), text(container.getChildAt(0)));
    }

    @Test
    public void interstitialHoldsServedAdRequestedWithTestDevices() {
        PublisherInterstitial interstitial = GoogleAds.loadInterstitialAd(activity);
        idle();
        assertEquals(served(R.string.interstitialads, "title"), interstitial.adManager.ad.get("title"));
        // The request must carry this test device id among its test devices.
        assertTrue(interstitial.adManager.requestData.testDevices.contains("B3EEABB8EE11C2BE770B684D95219ECB"));
    }

    @Test
    public void facebookBannerShowsServedTitle() {
        FacebookAds.loadBanner(activity, container, true);
        idle();
        assertEquals(served(R.string.banner_fb, "title"), text(container.getChildAt(0)));
    }

    @Test
    public void facebookBannerErrorFallsBackToAdMobBanner() {
        drop(R.string.banner_fb, "");
        FacebookAds.loadBanner(activity, container, true);
        idle();
        // The reverse fallback: a Facebook banner error must lead to an AdMob banner.
        assertEquals(served(R.string.bannerads, "title"), text(container.getChildAt(0)));
    }

    @Test
    public void facebookInterstitialHoldsServedAd() {
        InterstitialAd interstitial = FacebookAds.loadInterstitial(activity);
        idle();
        assertEquals(served(R.string.interstitial_fb, "title"), interstitial.ad.get("title"));
    }

    @Test
    public void facebookNativeAdShowsServedAssets() {
        loadFacebookNative(false);
        assertEquals(served(R.string.native_fb, "advertiser"), text(container, R.id.native_ad_title));
        assertEquals(served(R.string.native_fb, "body"), text(container, R.id.native_ad_body));
        assertEquals(served(R.string.native_fb, "socialContext"), text(container, R.id.native_ad_social_context));
        assertEquals(served(R.string.native_fb, "sponsored"), text(container, R.id.native_ad_sponsored_label));
        assertEquals(served(R.string.native_fb, "callToAction"), text(container, R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void facebookNativeAdWithoutCallToActionHidesTheButton() {
        drop(R.string.native_fb, "callToAction");
        loadFacebookNative(false);
        assertEquals(View.INVISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void facebookListenerIgnoresAnotherAd() {
        FacebookAds.nativeAd = new NativeAd(activity, activity.getString(R.string.native_fb));
        // onAdLoaded is called directly with a NativeAd of another placement, not the one in
        // FacebookAds.nativeAd, and must add nothing to the container.
        new FacebookNativeAdListener(true, activity, container).onAdLoaded(new NativeAd(activity, "other"));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void facebookNativeErrorFallsBackToAdMobNativeAd() {
        drop(R.string.native_fb, "");
        // With retryOnError true, the Facebook error must lead to an AdMob native ad, shown
        // through the AdMob headline view.
        loadFacebookNative(true);
        assertEquals(served(R.string.nativeads, "title"), text(container, R.id.ad_headline));
    }
}
