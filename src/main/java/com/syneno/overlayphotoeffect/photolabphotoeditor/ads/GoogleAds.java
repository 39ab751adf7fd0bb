/*
 * Loads Google native, banner and interstitial ads through the app's admob wrapper classes,
 * falling back to Facebook when a Google load fails. loadNativeAds assembles an ad loader with a
 * listener that renders the loaded ad into the container, muted-video options and a failure
 * listener that starts a Facebook native load. loadBannerAds mirrors FacebookAds.loadBanner. Each
 * retry flag is passed as false to the other network, so one failure bounces at most once.
 * loadNativeAds and loadBannerAds return early when offline.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.syneno.overlayphotoeffect.photolabphotoeditor.R;
import com.syneno.overlayphotoeffect.photolabphotoeditor.util.ConnectivityChecker;
import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.AdListener;
import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.AdLoader;
import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.AdRequest;
import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.AdSize;
import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.BannerAdView;
import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.PublisherInterstitial;
import com.syneno.overlayphotoeffect.photolabphotoeditor.admob.VideoOptions;
import com.syneno.overlayphotoeffect.photolabphotoeditor.nativeads.NativeAdOptions;
import com.syneno.overlayphotoeffect.photolabphotoeditor.nativeads.UnifiedNativeAd;
import com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal.AdListenerBridge;
import com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal.AdListenerWrapper;
import com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal.AdLoaderBuilderProxy;
import com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal.AdapterCreator;
import com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal.MobileAdsService;
import com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal.NativeAdImpl;
import com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal.NativeAdOptionsBridge;
import com.syneno.overlayphotoeffect.photolabphotoeditor.common.Preconditions;

public class GoogleAds {

    /**
     * The Google native ad last rendered; it is destroyed when the next one loads, so only one is
     * kept alive.
     */
    public static UnifiedNativeAd currentNativeAd;

    /**
     * Listeners and options must be set on the builder before build is called, because the loader
     * is built from the builder's state and the request is sent last.
     */
    public static void loadNativeAds(Activity activity, LinearLayout containerView, boolean retryOnError) {

        if (!ConnectivityChecker.isConnected(activity)) {
            return;
        }

        String adUnitId = activity.getString(R.string.nativeads);
        Preconditions.checkNotNull(activity, "context cannot be null");
        // The builder comes from the client API of the MobileAdsService singleton.
        AdLoaderBuilderProxy loaderBuilder = MobileAdsService.instance.clientApi.newAdLoaderBuilder(activity, adUnitId, new AdapterCreator());

        UnifiedNativeAd.UnifiedNativeAdListener nativeAdListener = new UnifiedNativeAd.UnifiedNativeAdListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                // Destroying the previous ad before storing the new one keeps at most one live
                // Google native ad.
                if (currentNativeAd != null) {
                    currentNativeAd.destroy();
                }
                currentNativeAd = unifiedNativeAd;
                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                // Each asset view is registered with the ad view before setNativeAd, so the view
                // knows which children carry which asset.
                adView.setMediaView(adView.findViewById(R.id.ad_media));

                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());



                // Missing text assets keep their space, and only a missing icon collapses.
                if (unifiedNativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                }
                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                }

                // The icon is read through a cast to NativeAdImpl, so the loaded ad must be that
                // type.
                if (((NativeAdImpl) unifiedNativeAd).icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(((NativeAdImpl) unifiedNativeAd).icon.drawable);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }
                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }
                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // Called only after every asset view is filled.
                adView.setNativeAd(unifiedNativeAd);

                unifiedNativeAd.getVideoController();
                // The container's old content is swapped out only once the new view is fully
                // built.
                containerView.removeAllViews();
                containerView.addView(adView);
            }
        };
        try {
            // A RemoteException here is only logged; loading continues without this listener.
            loaderBuilder.setNativeAdLoadedListener(new AdListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to add google native ad listener", e);
        }

        VideoOptions.VideoOptionsBuilder videoOptionsBuilder = new VideoOptions.VideoOptionsBuilder();
        // Video in native ads starts with sound off.
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);

        NativeAdOptions.NativeAdOptionsBuilder adOptionsBuilder = new NativeAdOptions.NativeAdOptionsBuilder();
        adOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions adOptions = adOptionsBuilder.build();

        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsBridge(adOptions));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to specify native ad options", e);
        }

        // On failure, fall back to a Facebook native ad in the same container.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The fallback runs only when retryOnError is set, and connectivity is checked
                // again because time has passed since the request.
                if (retryOnError) {
                    if (ConnectivityChecker.isConnected(activity)) {
                        if (FacebookAds.nativeAd != null) {
                            FacebookAds.nativeAd.destroy();
                        }
                        // The new ad is stored in FacebookAds.nativeAd, so
                        // FacebookNativeAdListener's identity check matches it; that listener gets
                        // false, so a Facebook failure will not return here.
                        FacebookAds.nativeAd = new NativeAd(activity, activity.getString(R.string.native_fb));
                        FacebookAds.nativeAd.setAdListener(new FacebookNativeAdListener(false, activity, containerView));
                        FacebookAds.nativeAd.loadAd();
                    }
                }
            }
        };
        try {
            loaderBuilder.setAdListener(new AdListenerBridge(adListener));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // If building fails, the error is logged and no request is sent.
            adLoader = new AdLoader(activity, loaderBuilder.build());
        } catch (RemoteException e) {
            Preconditions.logError("Failed to build AdLoader.", e);
            return;
        }
        AdRequest.AdRequestBuilder requestBuilder = new AdRequest.AdRequestBuilder();

        // Device IDs added to the request's test-device list.
        requestBuilder.params.testDevices.add("C78053DB4E421ED7BB1FD98CD830FC97");
        requestBuilder.params.testDevices.add("E60EE67E785BABCFB181A91A9082974A");
        requestBuilder.params.testDevices.add("E60EE67E785BABCFB181A91A9082974A");
        requestBuilder.params.testDevices.add("2FE9AB004AD979BFDE9FF2C89D873B93");
        requestBuilder.params.testDevices.add("02E712490B169E58796FDBE168C74ECE");

        AdRequest adRequest = requestBuilder.build();

        adLoader.loadAd(adRequest);
    }

    public static void loadBannerAds(
            Activity activity,
            LinearLayout containerView,
            boolean retryOnError
    ) {
        if (!ConnectivityChecker.isConnected(activity)) {
            return;
        }

        // Facebook banners are destroyed too, so switching networks in the same container releases
        // them.
        FacebookAds.destroyBanners(containerView);
        containerView.removeAllViews();
        BannerAdView adView = new BannerAdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.bannerads));

        AdRequest.AdRequestBuilder requestBuilder = new AdRequest.AdRequestBuilder();
        requestBuilder.params.testDevices.add("C78053DB4E421ED7BB1FD98CD830FC97");
        requestBuilder.params.testDevices.add("E60EE67E785BABCFB181A91A9082974A");
        requestBuilder.params.testDevices.add("E60EE67E785BABCFB181A91A9082974A");
        requestBuilder.params.testDevices.add("2FE9AB004AD979BFDE9FF2C89D873B93");
        requestBuilder.params.testDevices.add("02E712490B169E58796FDBE168C74ECE");

        AdRequest adRequest = requestBuilder.build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                System.out.println("onAdLoaded() CALLBACK");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                System.out.println("onAdFailedToLoad() CALLBACK code: " + errorCode);
                // On failure the banner path is handed to FacebookAds.loadBanner with retry off.
                if (retryOnError) {
                    FacebookAds.loadBanner(activity, containerView, false);
                }
            }
        });
        // The banner view is added after its load has started.
        containerView.addView(adView);
    }


    // Builds a request with the test devices and loads the interstitial with it.
    public static void addTestDevices(PublisherInterstitial interstitialAd) {
        AdRequest.AdRequestBuilder requestBuilder = new AdRequest.AdRequestBuilder();

        requestBuilder.params.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.params.addTestDevice("C78053DB4E421ED7BB1FD98CD830FC97");
        requestBuilder.params.addTestDevice("E60EE67E785BABCFB181A91A9082974A");
        requestBuilder.params.addTestDevice("E60EE67E785BABCFB181A91A9082974A");
        requestBuilder.params.addTestDevice("2FE9AB004AD979BFDE9FF2C89D873B93");
        requestBuilder.params.addTestDevice("02E712490B169E58796FDBE168C74ECE");

        AdRequest adRequest = requestBuilder.build();
        interstitialAd.adManager.loadAd(adRequest.requestData);
    }

    /**
     * No connectivity check here; the load starts and the ad is returned before it has loaded.
     */
    public static PublisherInterstitial loadInterstitialAd(
            Activity activity) {
        PublisherInterstitial interstitialAd = new PublisherInterstitial(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.interstitialads));
        addTestDevices(interstitialAd);
        return interstitialAd;
    }
}
