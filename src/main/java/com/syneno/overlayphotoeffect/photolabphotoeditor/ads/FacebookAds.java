/*
 * Loads Facebook Audience Network banner and interstitial ads into the app's layouts, and holds
 * state shared with the native-ad path. loadBanner clears a container, adds a fresh banner view
 * and, when retryOnError is set, hands a failed load to GoogleAds.loadBannerAds with retry turned
 * off, so the two networks fall back to each other at most once. The static nativeAd is written by
 * GoogleAds, and bannerContainer by FacebookNativeAdListener.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.syneno.overlayphotoeffect.photolabphotoeditor.R;
import com.syneno.overlayphotoeffect.photolabphotoeditor.util.ConnectivityChecker;

public class FacebookAds {
    public static NativeAd nativeAd;
    public static LinearLayout bannerContainer;


    /**
     * Returns without touching the container when offline; otherwise existing Facebook banners are
     * destroyed first, so removing the views does not just detach live ads.
     */
    public static void loadBanner( Activity activity, final LinearLayout container, final boolean retryOnError ) {
        if ( !ConnectivityChecker.isConnected( activity ) ) {
            return;
        }
        destroyBanners( container );
        container.removeAllViews();

        AdView adView = new AdView( activity, activity.getString( R.string.banner_fb ), AdSize.BANNER_HEIGHT_50 );
        container.addView( adView );
        adView.loadAd();

        adView.setAdListener( new AdListener() {
            @Override
            public void onError( Ad ad, AdError adError ) {
                // Passing false means a Google failure will not call back into Facebook again.
                if ( retryOnError ) {
                    GoogleAds.loadBannerAds( activity, container, false );
                }
            }

            @Override
            public void onAdLoaded( Ad ad ) {

            }

            @Override
            public void onAdClicked( Ad ad ) {

            }

            @Override
            public void onLoggingImpression( Ad ad ) {

            }
        } );

        System.out.println( "Facebook Ad Load" );
    }

    // Destroys the Facebook banners in the container before a new load replaces them.
    public static void destroyBanners( LinearLayout container ) {
        // Only AdView children are destroyed; other children are left alone, and none are removed
        // here, so callers still need removeAllViews.
        for ( int i = 0; i < container.getChildCount(); i++ ) {
            if ( container.getChildAt( i ) instanceof AdView ) {
                ( (AdView) container.getChildAt( i ) ).destroy();
            }
        }
    }

    /**
     * Starts the load and returns the ad at once, before it has loaded; no listener is attached
     * here.
     */
    public static InterstitialAd loadInterstitial(
            Activity activity
    ) {
        InterstitialAd interstitialAd = new InterstitialAd( activity, activity.getString( R.string.interstitial_fb));
        interstitialAd.loadAd();
        return interstitialAd;
    }
}
