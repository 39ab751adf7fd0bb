/*
 * Renders a Facebook native ad into a container once it loads, and on error can fall back to a
 * Google native ad. onAdLoaded acts only when the loaded ad is the one currently stored in
 * FacebookAds.nativeAd, so callbacks from ads replaced in the meantime are dropped. It then
 * replaces the container's content with a NativeAdLayout holding the inflated Facebook layout,
 * fills the text from the ad's metadata and registers the title and call-to-action for clicks.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.syneno.overlayphotoeffect.photolabphotoeditor.R;

import java.util.ArrayList;
import java.util.List;

public final class FacebookNativeAdListener implements NativeAdListener {
    /**
     * When true, an error triggers one GoogleAds.loadNativeAds call with retry off, so failures
     * cannot ping-pong between networks.
     */
    public final boolean retryOnError;
    public final Activity activity;
    public final LinearLayout container;

    public FacebookNativeAdListener(boolean retryOnError, Activity activity, LinearLayout container) {
        this.retryOnError = retryOnError;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if ( retryOnError ) {
            GoogleAds.loadNativeAds( activity, container, false );
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {

        NativeAd nativeAd = FacebookAds.nativeAd;
        // Example: if GoogleAds has already replaced FacebookAds.nativeAd with a newer ad, this
        // callback's ad no longer matches and nothing is drawn.
        if ( nativeAd == null || nativeAd != ad ) {

            return;
        }

        // Releases views from any earlier registration before the ad is registered again below.
        nativeAd.unregisterView();


        container.removeAllViews();

        NativeAdLayout nativeAdLayout = new NativeAdLayout( activity );

        container.addView( nativeAdLayout );

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without attaching and added explicitly; the shared static is overwritten on
        // every load, so it always points at the latest layout.
        FacebookAds.bannerContainer = (LinearLayout) inflater.inflate(R.layout.ad_unified_fb, nativeAdLayout, false);
        nativeAdLayout.addView(FacebookAds.bannerContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = FacebookAds.bannerContainer.findViewById(R.id.ad_choices_container);

        // The choices container is cleared first, so repeated loads leave exactly one options view
        // at index zero.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = FacebookAds.bannerContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = FacebookAds.bannerContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = FacebookAds.bannerContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = FacebookAds.bannerContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = FacebookAds.bannerContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = FacebookAds.bannerContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = FacebookAds.bannerContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, and its text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and button are clickable; the media and icon views are passed separately
        // to the registration call.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                FacebookAds.bannerContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
        return;


    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
