/*
 * Wraps three ad SDKs (Google Mobile Ads, Audience Network and Unity Ads) behind one set of calls
 * that pick a network from the AppConfig flags, checking Google first, then Audience Network, then
 * Unity. The constructor initializes every enabled SDK and creates the Audience Network
 * interstitial and banner and the Unity banner up front, so later calls rely on initAds having run
 * under the same flags. Each ad unit or placement id is drawn at random from the matching
 * AppConfig list. Full-screen flows put up a non-cancelable loading dialog, request an ad, and in
 * the SDK callbacks dismiss the dialog, show the ad and optionally start the next activity and
 * finish the current one. Native and banner flows render into a container that the caller
 * supplies.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melbeto.payback.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.List;
import java.util.Random;

/**
 * Although the class extends Activity, every dialog, inflation, navigation and ad display goes
 * through the activity field passed to the constructor, not through this instance.
 */
public class AdManager extends Activity {

    /**
     * Used to initialize SDKs and build ad requests, while the activity field is used for dialogs,
     * navigation and showing full-screen ads.
     */
    public Context context;
    public Activity activity;

    /**
     * Holds the most recently loaded Google interstitial from the three appOpenAdUnitIds flows,
     * and is set back to null whenever one of those loads fails.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd appOpenAd;
    /**
     * The Google native ad currently shown by displayNativeAd, kept so it can be destroyed when
     * the next one replaces it.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Rebuilt on every loadRewardedAd call, and it stores the loaded ad into rewardedAd.
     */
    public AppOpenAd.AppOpenAdLoadCallback rewardedLoadCallback;
    /**
     * Replaced by each showLoadingDialog call, and callbacks dismiss whichever dialog the field
     * refers to when they run, not necessarily the one opened for their own request.
     */
    public Dialog loadingDialog;
    public AppOpenAd rewardedAd;


    /**
     * Created only in initAds when facebookEnabled is set, otherwise it stays null. The Audience
     * Network flows reuse this single instance, with its unit id fixed at construction.
     */
    public InterstitialAd interstitialAd;
    /**
     * Audience Network banner created once in initAds, then loaded and attached by showBanner.
     */
    public AdView adView;

    /**
     * Unity banner created once in initAds when unityEnabled is set, otherwise it stays null.
     */
    public BannerView unityBanner;

    /**
     * initAds runs here immediately, so the AppConfig flags, game id and every id list for an
     * enabled network must be filled before construction, or the random pick throws on an empty
     * list.
     */
    public AdManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        initAds();
    }

    /**
     * Shows a Unity interstitial only if the chosen placement is already ready. Otherwise it just
     * requests a load for a later call. In both cases the dialog is closed and the intent started
     * at once, without waiting for any ad callback.
     */
    public void showUnityAdThenStart(Intent intent) {
        showLoadingDialog();

        // The placement is drawn independently of the one preloaded in initAds, so with several
        // placements it may not be the ready one.
        String placementId = AppConfig.unityInterstitialPlacementIds.get(nextRandomIndex(AppConfig.unityInterstitialPlacementIds.size()));

        if (UnityAds.isReady(placementId)) {
            UnityAds.show(activity, placementId);
        } else {
            UnityAds.load(placementId);
        }

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        activity.startActivity(intent);
    }

    /**
     * Same sequence as showUnityAdThenStart, then finishes the current activity so the user cannot
     * navigate back to it.
     */
    public void showUnityAdThenFinish(Intent intent) {
        showLoadingDialog();

        String placementId = AppConfig.unityInterstitialPlacementIds.get(nextRandomIndex(AppConfig.unityInterstitialPlacementIds.size()));

        if (UnityAds.isReady(placementId)) {
            UnityAds.show(activity, placementId);
        } else {
            UnityAds.load(placementId);
        }

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Same show-or-load step as the navigation variants, used by showInterstitial when only Unity
     * is enabled, with no navigation afterward.
     */
    public void showUnityAd() {
        showLoadingDialog();

        String placementId = AppConfig.unityInterstitialPlacementIds.get(nextRandomIndex(AppConfig.unityInterstitialPlacementIds.size()));
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(activity, placementId);
        } else {
            UnityAds.load(placementId);
        }

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns a value from 0 to upperBound - 1, for example 0, 1 or 2 for a list of size 3.
     * Random.nextInt throws IllegalArgumentException when upperBound is 0, so every id list passed
     * in here must be non-empty.
     */
    public int nextRandomIndex(int upperBound) {
        return new Random().nextInt(upperBound);
    }

    /**
     * Each block runs only for its enabled network, and several networks may be initialized at
     * once even though the show methods use only the first enabled one.
     */
    public void initAds() {
        if (AppConfig.admobEnabled) {
            // The completion callback is empty, so later ad loads do not wait for initialization
            // to finish.
            MobileAds.initialize(context, status -> {

            });
        }

        if (AppConfig.facebookEnabled) {
            AudienceNetworkAds.initialize(context);
            // Unit ids are drawn once here, so all Audience Network interstitial and banner
            // requests from this manager use the same two ids.
            interstitialAd = new InterstitialAd(context, AppConfig.facebookInterstitialIds.get(nextRandomIndex(AppConfig.facebookInterstitialIds.size())));
            adView = new AdView(context, AppConfig.facebookBannerIds.get(nextRandomIndex(AppConfig.facebookBannerIds.size())), AdSize.BANNER_HEIGHT_50);
        }

        if (AppConfig.unityEnabled) {
            UnityAds.initialize(activity, AppConfig.unityGameId, false);
            // The 320 by 50 size matches the standard phone banner, and the placement is fixed for
            // the lifetime of this manager.
            unityBanner = new BannerView(activity, AppConfig.unityBannerPlacementIds.get(nextRandomIndex(AppConfig.unityBannerPlacementIds.size())), new UnityBannerSize(320, 50));
            // Preloads one random interstitial placement so that a later UnityAds.isReady check
            // can succeed on the first show.
            UnityAds.load(AppConfig.unityInterstitialPlacementIds.get(nextRandomIndex(AppConfig.unityInterstitialPlacementIds.size())));
        }
    }
    /**
     * Binds each asset view from the ad_unified layout to the ad view, then fills it. Headline and
     * media are always set. Every other asset is hidden when the ad lacks it: missing text assets
     * and stars become INVISIBLE and keep their space, while a missing icon becomes GONE and
     * collapses. setNativeAd runs last, after all asset views are populated.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds a Google native ad loader whose success callback hands the ad to displayNativeAd. No
     * failure listener is registered, so on a failed load the container keeps its current content.
     * Video assets start with sound because setStartMuted is false.
     */
    public final void loadAdmobNativeAd(String adUnitId, RelativeLayout nativeAdContainer) {
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, adUnitId);

        adLoaderBuilder.forUnifiedNativeAd(nativeAd -> displayNativeAd(nativeAdContainer, nativeAd));

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        adLoaderBuilder.withNativeAdOptions(adOptionsBuilder.build());

        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Runs in the loader callback, which may arrive after the activity has started to go away. In
     * that case the new ad is destroyed and nothing is attached. Otherwise the new ad replaces the
     * previous one and the inflated view replaces the container's contents.
     */
    private void displayNativeAd(RelativeLayout adContainer, UnifiedNativeAd nativeAd) {
        boolean isDestroyed = false;

        // Activity.isDestroyed exists only from API 17. Below that the flag stays false, and the
        // check relies on isFinishing and isChangingConfigurations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isDestroyed = activity.isDestroyed();
        }

        if (isDestroyed || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }

        // Destroys the ad being replaced so that only one Google native ad is held at a time.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }

        this.nativeAd = nativeAd;

        // Inflated without a parent, because addView below attaches it after removeAllViews clears
        // the old ad.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified, null);
        populateNativeAdView(nativeAd, adView);

        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    /**
     * Uses only the first enabled network. The Audience Network path loads and attaches the shared
     * adView from initAds. The Google path builds a new banner view on each call with a random id
     * from bannerAdUnitIds.
     */
    public void showBanner(LinearLayout bannerContainer) {
        if (AppConfig.facebookEnabled) {
            adView.loadAd();
            bannerContainer.addView(adView);
        } else if (AppConfig.admobEnabled) {
            AdRequest adRequest =
                    new AdRequest.Builder().build();
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView.setAdUnitId(AppConfig.bannerAdUnitIds.get(nextRandomIndex(AppConfig.bannerAdUnitIds.size())));
            adView.loadAd(adRequest);
            bannerContainer.addView(adView);
        } else if(AppConfig.unityEnabled) {
            unityBanner.load();
            bannerContainer.addView(unityBanner);
        }
    }

    /**
     * Uses the context argument rather than the field. On load, the Audience Network template view
     * replaces whatever the container held. Errors and clicks are ignored, so a failed load leaves
     * the container unchanged.
     */
    public void loadFacebookNativeAd(Context context, RelativeLayout container) {
        NativeAd nativeAd = new NativeAd(context, AppConfig.facebookNativeIds.get(nextRandomIndex(AppConfig.facebookNativeIds.size())));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeAdView.render(context, nativeAd);
                container.removeAllViews();
                // The height is 600 in pixels, since LayoutParams sizes are raw pixels, and the
                // width fills the container.
                container.addView(adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 600));
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
        nativeAd.loadAd(loadAdConfig);
    }

    /**
     * Loads an Audience Network native banner with a random id. On success it adds a 100-high
     * template view with transparent background and light text.
     */
    public void loadNativeBannerAd(RelativeLayout container) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, AppConfig.facebookNativeBannerIds.get(nextRandomIndex(AppConfig.facebookNativeBannerIds.size())));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                NativeAdViewAttributes adViewAttributes = new NativeAdViewAttributes(activity)
                        .setBackgroundColor(Color.TRANSPARENT)
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonBorderColor(Color.WHITE)
                        .setButtonTextColor(Color.BLACK);
                // The view is appended without clearing the container, so repeated calls stack
                // several banners.
                container.addView(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, adViewAttributes));
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The config builder is passed on directly as the load config, without build().
        NativeAdBase.NativeLoadAdConfig loadAdConfig = (NativeAdBase.NativeLoadAdConfig) nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener);
        nativeBannerAd.loadAd(loadAdConfig);
    }

    /**
     * Only one network path runs, using the same priority as the other dispatchers. With no
     * network enabled, it navigates immediately.
     */
    public void showAdThenStart(Intent intent) {
        if (AppConfig.admobEnabled) {
            showAppOpenThenStart(intent);
        } else if (AppConfig.facebookEnabled) {
            showFacebookInterstitialThenStart(intent);
        } else if (AppConfig.unityEnabled) {
            showUnityAdThenStart(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Loads a Google interstitial using a random id from appOpenAdUnitIds. Both outcomes close the
     * dialog and start the intent, so navigation happens whether or not an ad arrives.
     */
    public void showAppOpenThenStart(final Intent intent) {
        showLoadingDialog();
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                context,
                AppConfig.appOpenAdUnitIds.get(nextRandomIndex(AppConfig.appOpenAdUnitIds.size())),
                adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Navigating on failure keeps the user from being stuck behind a failed ad
                        // request.
                        activity.startActivity(intent);
                        Log.i("ADS", loadAdError.getMessage());
                        appOpenAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
                        appOpenAd = loadedAd;

                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        // The next activity is started first, and the ad is then shown from the
                        // current activity.
                        activity.startActivity(intent);
                        appOpenAd.show(activity);
                        Log.i("ADS", "onAdLoaded");
                    }
                }
        );
    }

    /**
     * Same dispatch as showAdThenStart, but each path also finishes the current activity. With no
     * network enabled, it starts the intent and finishes directly.
     */
    public void showAdThenFinish(Intent intent) {
        if (AppConfig.admobEnabled) {
            showAppOpenThenFinish(intent);
        } else if (AppConfig.facebookEnabled) {
            showFacebookInterstitialThenFinish(intent);
        } else if(AppConfig.unityEnabled) {
            showUnityAdThenFinish(intent);
        } else {
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Same as showAppOpenThenStart, except both callbacks also finish the current activity after
     * starting the intent.
     */
    public void showAppOpenThenFinish(final Intent intent) {
        showLoadingDialog();
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                context,
                AppConfig.appOpenAdUnitIds.get(nextRandomIndex(AppConfig.appOpenAdUnitIds.size())),
                adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        activity.startActivity(intent);
                        Log.i("ADS", loadAdError.getMessage());
                        appOpenAd = null;
                        activity.finish();
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
                        appOpenAd = loadedAd;

                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        activity.startActivity(intent);
                        appOpenAd.show(activity);
                        // finish comes after show, so the ad is presented while the current
                        // activity is still alive.
                        activity.finish();
                        Log.i("ADS", "onAdLoaded");
                    }
                }
        );
    }

    /**
     * Same Google load as the navigation variants, but it only shows the ad when it loads and
     * never navigates. It backs showInterstitial.
     */
    public void loadAppOpenAd() {
        showLoadingDialog();
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                context,
                AppConfig.appOpenAdUnitIds.get(nextRandomIndex(AppConfig.appOpenAdUnitIds.size())),
                adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Log.i("ADS", loadAdError.getMessage());
                        appOpenAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
                        appOpenAd = loadedAd;

                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        appOpenAd.show(activity);
                        Log.i("ADS", "onAdLoaded");
                    }
                }
        );
    }

    /**
     * Loads the shared Audience Network interstitial and shows it from onAdLoaded. The loading
     * dialog stays up until the ad is dismissed or an error arrives, and only then is the intent
     * started.
     */
    public final void showFacebookInterstitialThenStart(final Intent intent) {
        showLoadingDialog();
        // The listener is attached anew on each call, so the most recent call's listener decides
        // where navigation goes.
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = (InterstitialAd.InterstitialLoadAdConfig) interstitialAd.buildLoadAdConfig().withAdListener(
                new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.d("s", " onInterstitialDismissed " + ad.toString());
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        activity.startActivity(intent);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.d("s", " onError " + adError.getErrorMessage());
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        activity.startActivity(intent);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.d("s", " onAdLoaded " + ad.toString());
                        // Shows the ad as soon as it loads, so this flow always displays the ad
                        // instead of caching it.
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }
        );
        interstitialAd.loadAd(loadAdConfig);
    }

    /**
     * Same as showFacebookInterstitialThenStart, but dismissal and error also finish the current
     * activity after starting the intent.
     */
    public final void showFacebookInterstitialThenFinish(final Intent intent) {
        showLoadingDialog();
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = (InterstitialAd.InterstitialLoadAdConfig) interstitialAd.buildLoadAdConfig().withAdListener(
                new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.d("s", " onInterstitialDismissed " + ad.toString());
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        activity.startActivity(intent);
                        activity.finish();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.d("s", " onError " + adError.getErrorMessage());
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        activity.startActivity(intent);
                        activity.finish();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.d("s", " onAdLoaded " + ad.toString());
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }
        );
        interstitialAd.loadAd(loadAdConfig);
    }

    /**
     * Same Audience Network load-and-show as the navigation variants, but dismissal and error only
     * close the dialog. It backs showInterstitial.
     */
    public final void loadFacebookInterstitial() {
        showLoadingDialog();
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = (InterstitialAd.InterstitialLoadAdConfig) interstitialAd.buildLoadAdConfig().withAdListener(
                new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.d("s", " onInterstitialDismissed " + ad.toString());
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.d("s", " onError " + adError.getErrorMessage());
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.d("s", " onAdLoaded " + ad.toString());
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }
        );
        interstitialAd.loadAd(loadAdConfig);
    }

    /**
     * Shows a full-screen ad from the first enabled network without navigating. When no network is
     * enabled, it does nothing.
     */
    public void showInterstitial() {
        if (AppConfig.admobEnabled) {
            loadAppOpenAd();
        } else if (AppConfig.facebookEnabled) {
            loadFacebookInterstitial();
        } else if (AppConfig.unityEnabled) {
            showUnityAd();
        }
    }

    /**
     * A new dialog is created on every call and replaces the field. A dialog already showing is
     * not dismissed here, so callers depend on each flow closing its own dialog.
     */
    public final void showLoadingDialog() {
        loadingDialog = new Dialog(activity);
        loadingDialog.setContentView(R.layout.loading);
        // The transparent window background leaves only the loading layout visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches cannot close the dialog, so only an ad callback or the
        // Unity path can dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Loads a native ad from Google or Audience Network into the layout. When only Unity is
     * enabled, nothing is loaded.
     */
    public void loadAdIntoLayout(RelativeLayout relativeLayout) {
        if (AppConfig.admobEnabled) {
            loadAdmobNativeAd(AppConfig.nativeAdUnitIds.get(nextRandomIndex(AppConfig.nativeAdUnitIds.size())), relativeLayout);
        } else if (AppConfig.facebookEnabled) {
            loadFacebookNativeAd(context, relativeLayout);
        }
    }

    /**
     * Loads a Google app open ad using a random id from rewardedAdUnitIds and shows it as soon as
     * it loads. isStart selects portrait orientation when true and landscape when false.
     */
    public void loadRewardedAd(boolean isStart) {

        showLoadingDialog();

        rewardedLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd rewardedAd) {
                AdManager.this.rewardedAd = rewardedAd;
                AdManager.this.rewardedAd.show(activity);
                // The dialog is closed only after show is called, so it stays up until the ad has
                // been handed off.
                loadingDialog.dismiss();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        };

        if (isStart) {
            AppOpenAd.load(context,
                    AppConfig.rewardedAdUnitIds.get(nextRandomIndex(AppConfig.rewardedAdUnitIds.size())),
                    new AdRequest.Builder().build(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    rewardedLoadCallback);
        } else {
            AppOpenAd.load(context,
                    AppConfig.rewardedAdUnitIds.get(nextRandomIndex(AppConfig.rewardedAdUnitIds.size())),
                    new AdRequest.Builder().build(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE,
                    rewardedLoadCallback);
        }
    }
}
