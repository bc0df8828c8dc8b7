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

import c.d.b.c.a.a0.k;
import c.d.b.c.a.f0.a_2;
import c.d.b.c.a.g_2;
import c.d.b.c.a.i;
import c.d.b.c.a.o;
import c.d.b.c.a.q;
import c.d.b.c.a.w;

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
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melbeto.payback.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.List;
import java.util.Random;

public class AdManager extends Activity {

    public Context context;
    public Activity activity;

    public a_2 appOpenAd;
    public k nativeAd;
    public c.d.b.c.a.y.a_2.a_3 rewardedLoadCallback;
    public Dialog loadingDialog;
    public c.d.b.c.a.y.a_2 rewardedAd;


    public InterstitialAd interstitialAd;
    public AdView adView;

    public BannerView unityBanner;

    public AdManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        initAds();
    }

    public void showUnityAdThenStart(Intent intent) {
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
    }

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

    public int nextRandomIndex(int upperBound) {
        Random rand = new Random();
        return rand.nextInt(upperBound);
    }

    public void initAds() {
        if (AppConfig.admobEnabled) {
            q.a(context, b_ -> {

            });
        }

        if (AppConfig.facebookEnabled) {
            AudienceNetworkAds.initialize(context);
            interstitialAd = new InterstitialAd(context, AppConfig.facebookInterstitialIds.get(nextRandomIndex(AppConfig.facebookInterstitialIds.size())));
            adView = new AdView(context, AppConfig.facebookBannerIds.get(nextRandomIndex(AppConfig.facebookBannerIds.size())), AdSize.BANNER_HEIGHT_50);
        }

        if (AppConfig.unityEnabled) {
            UnityAds.initialize(activity, AppConfig.unityGameId, false);
            unityBanner = new BannerView(activity, AppConfig.unityBannerPlacementIds.get(nextRandomIndex(AppConfig.unityBannerPlacementIds.size())), new UnityBannerSize(320, 50));
            UnityAds.load(AppConfig.unityInterstitialPlacementIds.get(nextRandomIndex(AppConfig.unityInterstitialPlacementIds.size())));
        }
    }
    public final void populateNativeAdView(k nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        adView.getMediaView().setMediaContent(nativeAd.h());

        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.i() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.i());
        }

        if (nativeAd.k() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.k());
        }

        if (nativeAd.j() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.j().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeAd);
    }

    public final void loadAdmobNativeAd(String adUnitId, RelativeLayout nativeAdContainer) {
        c.d.b.c.a.e_2.a_2 adLoaderBuilder = new c.d.b.c.a.e_2.a_2(context, adUnitId);

        adLoaderBuilder.e(nativeAd -> displayNativeAd(nativeAdContainer, nativeAd));

        w.a_2 videoOptionsBuilder = new w.a_2();
        videoOptionsBuilder.b(false);
        w videoOptions = videoOptionsBuilder.a();

        c.d.b.c.a.a0.d_2.a_2 adOptionsBuilder = new c.d.b.c.a.a0.d_2.a_2();
        adOptionsBuilder.h(videoOptions);
        adLoaderBuilder.g(adOptionsBuilder.a());

        c.d.b.c.a.e_2 adLoader = adLoaderBuilder.a();
        adLoader.b(new c.d.b.c.a.f_2.a_2().d());
    }

    private void displayNativeAd(RelativeLayout adContainer, k nativeAd) {
        boolean isDestroyed = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isDestroyed = activity.isDestroyed();
        }

        if (isDestroyed || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.a();
            return;
        }

        if (this.nativeAd != null) {
            this.nativeAd.a();
        }

        this.nativeAd = nativeAd;

        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified, null);
        populateNativeAdView(nativeAd, adView);

        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    public void showBanner(LinearLayout bannerContainer) {
        if (AppConfig.facebookEnabled) {
            adView.loadAd();
            bannerContainer.addView(adView);
        } else if (AppConfig.admobEnabled) {
            c.d.b.c.a.f_2 adRequest =
                    new c.d.b.c.a.f_2.a_2().d();
            i adView = new i(context);
            adView.setAdSize(g_2.o);
            adView.setAdUnitId(AppConfig.bannerAdUnitIds.get(nextRandomIndex(AppConfig.bannerAdUnitIds.size())));
            adView.b(adRequest);
            bannerContainer.addView(adView);
        } else if(AppConfig.unityEnabled) {
            unityBanner.load();
            bannerContainer.addView(unityBanner);
        }
    }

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

    public void showAppOpenThenStart(final Intent intent) {
        showLoadingDialog();
        c.d.b.c.a.f_2 adRequest = new c.d.b.c.a.f_2.a_2().d();
        a_2.a(
                context,
                AppConfig.appOpenAdUnitIds.get(nextRandomIndex(AppConfig.appOpenAdUnitIds.size())),
                adRequest,
                new c.d.b.c.a.f0.b_2() {

                    @Override
                    public void a(o loadAdError) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        activity.startActivity(intent);
                        Log.i("ADS", loadAdError.c());
                        appOpenAd = null;
                    }

                    @Override
                    public void b(a_2 loadedAd) {
                        appOpenAd = loadedAd;

                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        activity.startActivity(intent);
                        appOpenAd.b(activity);
                        Log.i("ADS", "onAdLoaded");
                    }
                }
        );
    }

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

    public void showAppOpenThenFinish(final Intent intent) {
        showLoadingDialog();
        c.d.b.c.a.f_2 adRequest = new c.d.b.c.a.f_2.a_2().d();
        a_2.a(
                context,
                AppConfig.appOpenAdUnitIds.get(nextRandomIndex(AppConfig.appOpenAdUnitIds.size())),
                adRequest,
                new c.d.b.c.a.f0.b_2() {

                    @Override
                    public void a(o loadAdError) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        activity.startActivity(intent);
                        Log.i("ADS", loadAdError.c());
                        appOpenAd = null;
                        activity.finish();
                    }

                    @Override
                    public void b(a_2 loadedAd) {
                        appOpenAd = loadedAd;

                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        activity.startActivity(intent);
                        appOpenAd.b(activity);
                        activity.finish();
                        Log.i("ADS", "onAdLoaded");
                    }
                }
        );
    }

    public void loadAppOpenAd() {
        showLoadingDialog();
        c.d.b.c.a.f_2 adRequest = new c.d.b.c.a.f_2.a_2().d();
        a_2.a(
                context,
                AppConfig.appOpenAdUnitIds.get(nextRandomIndex(AppConfig.appOpenAdUnitIds.size())),
                adRequest,
                new c.d.b.c.a.f0.b_2() {

                    @Override
                    public void a(o loadAdError) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Log.i("ADS", loadAdError.c());
                        appOpenAd = null;
                    }

                    @Override
                    public void b(a_2 loadedAd) {
                        appOpenAd = loadedAd;

                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        appOpenAd.b(activity);
                        Log.i("ADS", "onAdLoaded");
                    }
                }
        );
    }

    public final void showFacebookInterstitialThenStart(final Intent intent) {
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

    public void showInterstitial() {
        if (AppConfig.admobEnabled) {
            loadAppOpenAd();
        } else if (AppConfig.facebookEnabled) {
            loadFacebookInterstitial();
        } else if (AppConfig.unityEnabled) {
            showUnityAd();
        }
    }

    public final void showLoadingDialog() {
        loadingDialog = new Dialog(activity);
        loadingDialog.setContentView(R.layout.loading);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void loadAdIntoLayout(RelativeLayout relativeLayout) {
        if (AppConfig.admobEnabled) {
            loadAdmobNativeAd(AppConfig.nativeAdUnitIds.get(nextRandomIndex(AppConfig.nativeAdUnitIds.size())), relativeLayout);
        } else if (AppConfig.facebookEnabled) {
            loadFacebookNativeAd(context, relativeLayout);
        }
    }

    public void loadRewardedAd(boolean isStart) {

        showLoadingDialog();

        rewardedLoadCallback = new c.d.b.c.a.y.a_2.a_3() {
            @Override
            public void e(c.d.b.c.a.y.a_2 rewardedAd) {
                AdManager.this.rewardedAd = rewardedAd;
                AdManager.this.rewardedAd.b(activity);
                loadingDialog.dismiss();
            }

            @Override
            public void d(o loadAdError) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        };

        if (isStart) {
            c.d.b.c.a.y.a_2.a(context,
                    AppConfig.rewardedAdUnitIds.get(nextRandomIndex(AppConfig.rewardedAdUnitIds.size())),
                    new c.d.b.c.a.f_2.a_2().d(),
                    1,
                    rewardedLoadCallback);
        } else {
            c.d.b.c.a.y.a_2.a(context,
                    AppConfig.rewardedAdUnitIds.get(nextRandomIndex(AppConfig.rewardedAdUnitIds.size())),
                    new c.d.b.c.a.f_2.a_2().d(),
                    2,
                    rewardedLoadCallback);
        }
    }
}
