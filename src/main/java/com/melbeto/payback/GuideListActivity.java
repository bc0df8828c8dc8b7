/*
 * Lists guide items in a grid and mixes native ads into the same list. onCreate copies
 * AppConfig.guideItems into the static items list, which both GuideAdapter and GuideActivity read.
 * It then requests native ads from AdMob or, when AdMob is off, from Facebook. Ads that arrive are
 * inserted into items at spaced positions, and the adapter is told to refresh. A tapped row sends
 * its position to GuideActivity through the ad helper.
 */
package com.melbeto.payback;

import app.ads.AdManager;
import app.ads.AppConfig;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import c.guide.app.adapter.GuideAdapter;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class GuideListActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public LinearLayout bannerLayout;
    /**
     * This is half the guide count, rounded down, and is used as the Facebook request size and
     * loop bound. For example, 7 guides give 3.
     */
    public int nativeAdCount;
    public NativeAdsManager adsManager;
    /**
     * Holds GuideItem objects and native ad objects mixed together, and GuideActivity indexes it
     * by the clicked position.
     */
    public static List<Object> items;
    public List<UnifiedNativeAd> admobAds = new ArrayList<>();
    public List<NativeAd> facebookAds = new ArrayList<>();
    public AdManager adHelper;
    public AdLoader adLoader;
    public GuideAdapter adapter;

    /**
     * The position already counts any ads inserted before it, and GuideActivity reads items at
     * that same position.
     */
    private void onGuideClicked(View v, int pos) {
        Intent guide = new Intent(getApplicationContext(), GuideActivity.class);
        guide.putExtra("idguide", pos);

        adHelper.showAdThenStart(guide);
    }

    /**
     * Runs once per AdMob ad. Ads are buffered and inserted only once the loader no longer reports
     * loading, so the spacing is computed from the full batch.
     */
    private void onAdmobAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        admobAds.add(unifiedNativeAd);

        if (!adLoader.isLoading()) {
            insertAdmobAds();
        }
    }

    /**
     * Shows a non-cancelable, transparent loading dialog and dismisses it after 3000 ms through a
     * Handler on the calling thread's looper. The TimerTask is used only as a Runnable.
     */
    public static void showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.loading);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);
        dialog.show();

        new Handler().postDelayed(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 3000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payback_4);
        showLoadingDialog(GuideListActivity.this);

        bannerLayout = findViewById(R.id.bannermain);


        items = new ArrayList<>();
        items.addAll(AppConfig.guideItems);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, AppConfig.spanCount));
        adapter = new GuideAdapter(getApplicationContext(), items, this::onGuideClicked);
        recyclerView.setAdapter(adapter);

        nativeAdCount = items.size() / 2;

        adHelper = new AdManager(this, this);
        adHelper.showBanner(bannerLayout);

        if (AppConfig.admobEnabled) {
            // The last ad unit id in the configured list is used.
            loadAdmobNative(AppConfig.nativeAdUnitIds.get(AppConfig.nativeAdUnitIds.size() - 1));
        } else if (AppConfig.facebookEnabled) {
            loadFacebookAds();
        }
    }


    /**
     * Spreads the buffered ads with offset = items.size() / ads + 1, putting the first ad at index
     * 1. For example, 10 items and 2 ads give an offset of 6, so the ads land at 1 and 7, and each
     * insert grows the list before the next index is used. Any exception, such as an index past
     * the end of an empty list, is logged, and refreshAll is then skipped.
     */
    public final void insertAdmobAds() {
        if (admobAds.size() <= 0) {
            return;
        }

        try {
            int offset = (items.size() / admobAds.size()) + 1;
            int index = 1;

            for (UnifiedNativeAd ad : admobAds) {
                items.add(index, ad);
                index = index + offset;
            }
            adapter.refreshAll();
        } catch (Exception e) {
            Log.d("s", "Native not replace correct : " + e);
        }

    }

    public final void loadAdmobNative(String forunit) {
        AdLoader.Builder builder = new AdLoader.Builder(this, forunit);

        builder.forUnifiedNativeAd(this::onAdmobAdLoaded);

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Only logs the failure, and no further load is started here.
                Log.e("s", "The previous native ad failed to load. Attempting to load another.");
            }
        });
        adLoader = builder.build();

        // Asks for two ads in one call, and each one arrives through onAdmobAdLoaded.
        adLoader.loadAds(new AdRequest.Builder().build(), 2);
    }


    // On receiving each native ad, insert in the correct position of the recycler view.
    public static void addFacebookAdAt(GuideListActivity activity, int index, NativeAd ad) {
        activity.insertFacebookAd(index, ad);
    }


    /**
     * With 6 guides and 3 ads, inserts at 1, 4 and 7 give G A G G A G G A G, leaving two guides
     * between ads. If facebookAds already holds an ad at this index, that ad is unregistered and
     * removed from both lists first. The new ad always joins facebookAds but enters items only
     * when the list is longer than its target position.
     */
    public final void insertFacebookAd(int index, NativeAd unifiedNativeAd) {

        if (unifiedNativeAd == null) return;

        // ads go into every third slot, starting after the first item
        if (facebookAds.size() > index && facebookAds.get(index) != null) {
            facebookAds.get(index).unregisterView();
            items.remove(1 + (index * 3));

            facebookAds.remove(index);
            adapter.refreshAll();
        }

        facebookAds.add(index, unifiedNativeAd);

        if (items.size() > (1 + (index * 3))) {
            items.add(1 + (index * 3), unifiedNativeAd);
            adapter.refreshInserted(1 + (index * 3));
        }
    }

    public void loadFacebookAds() {
        // Requests nativeAdCount ads with the last configured Facebook placement id.
        adsManager = new NativeAdsManager(getApplicationContext(), AppConfig.facebookNativeIds.get(AppConfig.facebookNativeIds.size() - 1), nativeAdCount);
        adsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                adsManager.getUniqueNativeAdCount();
                // Hands out ads by position 0 to nativeAdCount - 1, and insertFacebookAd drops any
                // null ad.
                for (int i = 0; i < nativeAdCount; i++) {
                    NativeAd ad = adsManager.nextNativeAd();
                    addFacebookAdAt(GuideListActivity.this, i, ad);
                }
            }

            @Override
            public void onAdError(AdError adError) {
                Log.d("s", "error fb native in recycler :" + adError.getErrorMessage());
            }
        });
        adsManager.loadAds();
    }


}
