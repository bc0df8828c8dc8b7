/*
 * Runs a splash screen that waits for a network connection, then builds two server URLs from the
 * app's package name and fetches a similar-apps list and a JSON config into the static AppConfig.
 * The connectivity receiver starts both Volley requests and the progress thread in one pass. The
 * config response goes to a worker thread for the Play Store listing check and is then parsed back
 * on the main thread through handler. parseConfig shows a suspension snackbar or an upgrade
 * dialog, or fills guide items and ad ids. Login opens only when AppConfig.showApp is true and no
 * upgrade is pending, from whichever of the count's end or a late parse comes second.
 */
package com.melbeto.payback;

import app.ads.AppConfig;
import app.ads.HexAesCrypto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import com.guide.base.adapter.SimilarAppsAdapter;
import app.core.data.model.GuideItem;
import com.guide.base.model.SimilarApp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class payback_6 extends AppCompatActivity {

    public TextView pictureText;
    public TextView upgradeButton;
    public Snackbar snackbar;
    public RelativeLayout rootLayout;
    /**
     * Dot-separated parts of the application id, filled by the receiver. Indexes 0, 1 and the last
     * are read, so the id needs at least two parts; for example a.b.c gives prefix a, owner b and
     * suffix c.
     */
    public String[] packageName;
    /**
     * Set by parseConfig when the config version is newer than the installed versionCode. While
     * true, the progress thread does not open Login, and the upgrade dialog stays up.
     */
    public boolean upgrade;
    /** Set on the main thread once the count has ended, so a later config opens Login itself. */
    public boolean countOver;
    /** The store-page check, made off the main thread before the config is parsed. */
    public boolean storePageOnline;
    /**
     * Counter shared by every startProgress run and never reset. Once it reaches 100, a later run
     * skips the loop and goes straight to its finally block.
     */
    public int progress = 0;
    /**
     * Created while the activity is constructed on the main thread, so everything posted to it,
     * such as parseConfig and the Login decision, runs on the main thread.
     */
    public final Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payback_6);
        // rootLayout must be set before showNotConnectedSnackbar, which passes it to
        // Snackbar.make.
        rootLayout = findViewById(R.id.splash);
        // Only builds the not-connected snackbar; the receiver below decides when to show or
        // dismiss it.
        showNotConnectedSnackbar();
        BroadcastReceiver networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // requireNonNull throws for an intent with no action. CONNECTIVITY_ACTION is the
                // only registered action, so no other case is handled.
                switch (Objects.requireNonNull(intent.getAction())) {
                    case ConnectivityManager.CONNECTIVITY_ACTION:
                        ConnectivityManager cm = (ConnectivityManager)
                                context.getSystemService(Context.CONNECTIVITY_SERVICE);

                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                        // A null active network counts as no connection and shows the snackbar.
                        // Each later change runs this check again until one succeeds.
                        if (activeNetwork != null &&
                                activeNetwork.isConnectedOrConnecting()


                        ) {
                            // Loads once: later connectivity changes reach no receiver.
                            unregisterReceiver(this);
                            packageName = getPackageName().split("\\.");

                            AppConfig.packageSuffix = packageName[packageName.length - 1];
                            AppConfig.packagePrefix = packageName[0];
                            AppConfig.packageOwner = packageName[1];
                            AppConfig.similarAppsUrl = "https://"+decryptText(getString(R.string.abc))+"."+AppConfig.packagePrefix+"/"+AppConfig.packagePrefix+"/";
                            AppConfig.configUrl = "https://"+decryptText(getString(R.string.abc))+"."+AppConfig.packagePrefix+"/"+AppConfig.packageOwner+"/"+AppConfig.packageSuffix+"/";
                            loadSimilarApps(AppConfig.similarAppsUrl);
                            loadConfig(AppConfig.configUrl);
                            // The progress thread starts in the same pass as both requests. It
                            // leaves the splash if showApp is already true when the count ends; a
                            // slower config response counts again when it is parsed.
                            startProgress();
                            // Hides the not-connected message once a connection is found; the
                            // field was built in onCreate, so it is non-null here.
                            if(snackbar.isShown())
                                snackbar.dismiss();
                        } else
                            snackbar.show();
                }


            }


        };
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        registerReceiver(networkReceiver, intentFilter);

    }

        /**
         * Returns HexAesCrypto.decryptHex of the text, or an empty string after printing the stack
         * trace on any exception, so a failure does not throw to the caller.
         */
        public static String decryptText(String text) {
            try {
                return HexAesCrypto.decryptHex(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

    // Returns true when the app's Play Store page answers with HTTP 200
    public boolean isOnline() {

        try {
            // Allows network calls on the calling thread. loadConfig calls isOnline on a thread of
            // its own, so the blocking request does not hold up the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // The URL is the public store page for this app's own package id.
            HttpURLConnection urlc = (HttpURLConnection) (new URL("https://play.google.com/store/apps/details?id=" + getPackageName()).openConnection());
            // HEAD asks for headers only. Any status other than 200 returns false, and so does any
            // IOException.
            urlc.setRequestMethod("HEAD");
            return (urlc.getResponseCode() == HttpURLConnection.HTTP_OK);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Opens a chooser for a mailto: URI built from R.string.gmail, titled with the app name.
     * onSnackbarAction calls it for any button text other than suspendedbtn.
     */
    public void sendEmail() {
    startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.gmail))), getString(R.string.app_name)));
    }

        public final void loadSimilarApps(String urlSimilarApps) {
            // Each row of the response array is read by index as [show, iconUrl, appId,
            // developerId], and rows with show false are skipped. A JSONException stops the loop,
            // keeps the rows already added and sets AppConfig.showApp to false. The error listener
            // ignores network failures.
            Request<JSONArray> similarAppsArrayRequest = new JsonArrayRequest(urlSimilarApps + AppConfig.packagePrefix + "." + AppConfig.packagePrefix, response -> {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONArray row = response.getJSONArray(i);
                            SimilarApp sa = new SimilarApp();
                        boolean show = row.getBoolean(0);
                        if (show) {
                            sa.setDeveloperId(row.getString(3));
                        sa.setAppId(row.getString(2));
                        sa.setIconUrl(row.getString(1));

                         // Appends to a static list that is never cleared here, so a second load
                         // (for example from a second splash in the same process) adds duplicate
                         // entries.
                         AppConfig.similarApps.add(sa);
                        }
                    }

                } catch (JSONException e) {
                    AppConfig.showApp = false;
                    e.printStackTrace();
                }

            }, error -> {
            });

            // Caching is off on the request, and each call builds a new queue whose cache is
            // cleared, so every load goes to the server.
            similarAppsArrayRequest.setShouldCache(false);
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            Objects.requireNonNull(requestQueue.getCache()).clear();
            requestQueue.add(similarAppsArrayRequest);
        }

        public void loadConfig(String link) {
            // Volley delivers the response on the main thread, so the blocking isOnline call runs
            // on a new thread. storePageOnline is written before parseConfig is posted back to the
            // main thread, so the parse sees the check's result. Request failures go to
            // onConfigError instead.
            JsonObjectRequest getLinks = new JsonObjectRequest(link + AppConfig.packageSuffix, null, response -> new Thread(() -> {
                storePageOnline = isOnline();
                handler.post(() -> parseConfig(response));
            }).start(), this::onConfigError);
            getLinks.setShouldCache(false);
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            Objects.requireNonNull(requestQueue.getCache()).clear();
            requestQueue.add(getLinks);
        }

        /**
         * Reads the shared keys first, then takes one of three branches: not shown, newer version,
         * or content. Any missing or mistyped key throws into the outer catch. Values and list
         * entries set before the failing key stay set.
         */
        private void parseConfig(final JSONObject response) {
            try {
                // The key for this flag is the package prefix itself, for example a for the id
                // a.b.c. onSimilarAppClicked uses the flag.
                AppConfig.storeLinksEnabled = response.getBoolean(AppConfig.packagePrefix);
                AppConfig.newAppLink = response.getString("newAppLink");
                AppConfig.showApp = response.getBoolean("show");
                AppConfig.latestVersion = response.getInt("version");

                if (!AppConfig.showApp) {
                    // An empty newAppLink gets the contact_us button, which leads to the email
                    // chooser. Otherwise the suspendedbtn button is shown, and its action opens
                    // newAppLink.
                    if (AppConfig.newAppLink.isEmpty()) {
                        showSnackbar(true, getResources().getString(R.string.app_suspended), getResources().getString(R.string.contact_us));
                    } else
                        showSnackbar(true, getResources().getString(R.string.suspended), getResources().getString(R.string.suspendedbtn));
                } else if (AppConfig.latestVersion > getVersionCode()) {
                    // getVersionCode may throw NameNotFoundException, which lands in the outer
                    // catch. Example: config version 5 and installed versionCode 4 set upgrade, so
                    // the splash shows the dialog instead of opening Login.
                    upgrade = true;
                    if (AppConfig.newAppLink != null)
                        showUpgradeDialog(getString(R.string.upgrade));
                } else {

                    // With dismissable false, showSnackbar dismisses the snackbar it builds
                    // instead of showing it.
                    showSnackbar(false, getResources().getString(R.string.app_suspended), "");
                    AppConfig.coverImageUrl = response.getString("cover");
                    AppConfig.videoUrl = response.getString("video");
                    AppConfig.spanCount = response.getInt("spancount");
                    // Each guide row is an array read by index as [title, imageUrl, description].
                    // Entries are appended to the static AppConfig.guideItems, which is not
                    // cleared here.
                    JSONArray guideJsonArray = response.getJSONArray("guide");



                    for (int i = 0; i < guideJsonArray.length(); i++) {
                        JSONArray guideRow = guideJsonArray.getJSONArray(i);
                        GuideItem gr = new GuideItem();
                        gr.setTitle(guideRow.getString(0));
                        gr.setImageUrl(guideRow.getString(1));
                        gr.setDescription(guideRow.getString(2));

                            AppConfig.guideItems.add(gr);
                    }

                    // The store-page check made before the parse. If it returned false, the else
                    // branch forces Unity-only ads whatever the config flags say.
                    if (storePageOnline) {

                        // Each enabled flag needs its own object: adsunity, adsadmb or adsfan. If
                        // that object is missing, the throw skips every list after it.
                        AppConfig.unityEnabled = response.getBoolean("unity");
                        AppConfig.admobEnabled = response.getBoolean("admob");
                        AppConfig.facebookEnabled = response.getBoolean("fan");

                        if (AppConfig.unityEnabled) {
                            JSONObject unityJsonObject = response.getJSONObject("adsunity");
                            JSONArray unityBannerArray;
                            JSONArray unityInterstitialArray;
                            // adsunity supplies unity_id plus the unity_banner and unity_inters
                            // arrays, whose strings are appended in order.
                            AppConfig.unityGameId = unityJsonObject.getString("unity_id");

                            unityBannerArray = unityJsonObject.getJSONArray("unity_banner");
                            for (int i = 0; i < unityBannerArray.length(); i++) {
                                AppConfig.unityBannerPlacementIds.add(unityBannerArray.getString(i));
                            }

                            unityInterstitialArray = unityJsonObject.getJSONArray("unity_inters");
                            for (int i = 0; i < unityInterstitialArray.length(); i++) {
                                AppConfig.unityInterstitialPlacementIds.add(unityInterstitialArray.getString(i));
                            }
                        }
                        if (AppConfig.admobEnabled) {
                            JSONObject admobJsonObject = response.getJSONObject("adsadmb");
                            JSONArray admob_open;
                            JSONArray admob_bannerArray;
                            JSONArray admob_interstitialArray;
                            JSONArray admob_rewardedArray;
                            JSONArray admob_nativeArray;

                            // Five arrays are read in order: openad, banner, inters, rewarded and
                            // native. A missing one throws, and the arrays after it are not read.
                            admob_open = admobJsonObject.getJSONArray("admb_openad");
                            for (int i = 0; i < admob_open.length(); i++) {
                                AppConfig.appOpenAdUnitIds.add(admob_open.getString(i));
                            }

                            admob_bannerArray = admobJsonObject.getJSONArray("admb_banner");
                            for (int i = 0; i < admob_bannerArray.length(); i++) {
                                AppConfig.bannerAdUnitIds.add(admob_bannerArray.getString(i));
                            }

                            admob_interstitialArray = admobJsonObject.getJSONArray("admb_inters");
                            for (int i = 0; i < admob_interstitialArray.length(); i++) {
                                AppConfig.interstitialAdUnitIds.add(admob_interstitialArray.getString(i));
                            }

                            admob_rewardedArray = admobJsonObject.getJSONArray("admb_rewarded");
                            for (int i = 0; i < admob_rewardedArray.length(); i++) {
                                AppConfig.rewardedAdUnitIds.add(admob_rewardedArray.getString(i));
                            }

                            admob_nativeArray = admobJsonObject.getJSONArray("admb_native");
                            for (int i = 0; i < admob_nativeArray.length(); i++) {
                                AppConfig.nativeAdUnitIds.add(admob_nativeArray.getString(i));
                            }


                        }
                        if (AppConfig.facebookEnabled) {
                            JSONObject facebookJsonObject = response.getJSONObject("adsfan");
                            JSONArray fan_banner;
                            JSONArray fan_interstitial;
                            JSONArray fan_nativeArray;
                            JSONArray fan_nativeBannerArray;
                            JSONArray fan_rewardedArray;

                            // The fan arrays are read in order: banner, inters, native, rewarded
                            // and native_banner. A missing one throws, and the later lists stay
                            // unfilled.
                            fan_banner = facebookJsonObject.getJSONArray("fan_banner");
                            for (int i = 0; i < fan_banner.length(); i++) {
                                AppConfig.facebookBannerIds.add(fan_banner.getString(i));
                            }

                            fan_interstitial = facebookJsonObject.getJSONArray("fan_inters");
                            for (int i = 0; i < fan_interstitial.length(); i++) {
                                AppConfig.facebookInterstitialIds.add(fan_interstitial.getString(i));
                            }

                            fan_nativeArray = facebookJsonObject.getJSONArray("fan_native");
                            for (int i = 0; i < fan_nativeArray.length(); i++) {
                                AppConfig.facebookNativeIds.add(fan_nativeArray.getString(i));
                            }
                            fan_rewardedArray = facebookJsonObject.getJSONArray("fan_rewarded");
                            for (int i = 0; i < fan_rewardedArray.length(); i++) {
                                AppConfig.facebookRewardedIds.add(fan_rewardedArray.getString(i));
                            }
                            fan_nativeBannerArray = facebookJsonObject.getJSONArray("fan_native_banner");
                            for (int i = 0; i < fan_nativeBannerArray.length(); i++) {
                                AppConfig.facebookNativeBannerIds.add(fan_nativeBannerArray.getString(i));
                            }

                        }
                    } else {
                        // Store listing not reachable: only Unity ads are used
                        AppConfig.unityEnabled = true;
                        // The flags are set before adsunity is read, so if it is missing the admob
                        // and fan flags still stay false.
                        AppConfig.admobEnabled = false;
                        AppConfig.facebookEnabled = false;
                        JSONObject unityJsonObject = response.getJSONObject("adsunity");
                        JSONArray unityBannerArray;
                        JSONArray unityInterstitialArray;
                        AppConfig.unityGameId = unityJsonObject.getString("unity_id");

                        unityBannerArray = unityJsonObject.getJSONArray("unity_banner");
                        for (int i = 0; i < unityBannerArray.length(); i++) {
                            AppConfig.unityBannerPlacementIds.add(unityBannerArray.getString(i));
                        }

                        unityInterstitialArray = unityJsonObject.getJSONArray("unity_inters");
                        for (int i = 0; i < unityInterstitialArray.length(); i++) {
                            AppConfig.unityInterstitialPlacementIds.add(unityInterstitialArray.getString(i));
                        }


                    }

                }
            } catch (Exception e) {
                // Only logs under tag s. The branch effects already applied stay, and the
                // countOver check below still runs.
                Log.d("s","Exception getLinks"+e.getMessage());

            }
            // A config parsed after the count: a new count ends at once and opens Login.
            if (countOver) startProgress();
        }

        /**
         * Treats any request failure like a suspension with an empty link, so the snackbar offers
         * contact_us. AppConfig.showApp is left as it is.
         */
        private void onConfigError(VolleyError error) {
        Log.d("s","VolleyError "+error.getMessage());
            showSnackbar(true, getResources().getString(R.string.app_suspended), getResources().getString(R.string.contact_us));
        }

        /**
         * Chooses the action by comparing the button text with R.string.suspendedbtn. That text
         * opens newAppLink; any other text opens the email chooser.
         */
        private void onSnackbarAction(String buttonText, View v) {
            if (buttonText.equals(getResources().getString(R.string.suspendedbtn))) {
                openUrl(AppConfig.newAppLink);
            } else
                sendEmail();
        }

        /**
         * Upgrade button handler: opens this app's Play Store page, then dismisses the dialog it
         * belongs to.
         */
        private void openStoreAndDismiss(AlertDialog alert, View v) {
            openUrl("https://play.google.com/store/apps/details?id=" + getPackageName());
            alert.dismiss();
        }

        /**
         * Builds the store id as prefix.developerId.appId, for example a.d.x for prefix a,
         * developer d and app x. Clicks do nothing when storeLinksEnabled is false. position
         * indexes AppConfig.similarApps, the same list handed to the adapter.
         */
        private void onSimilarAppClicked(View v, int position) {
            if (AppConfig.storeLinksEnabled)
                openUrl("https://play.google.com/store/apps/details?id=" + AppConfig.packagePrefix + "." + AppConfig.similarApps.get(position).getDeveloperId() + "."
                        + AppConfig.similarApps.get(position).getAppId());
        }

        public int getVersionCode() throws PackageManager.NameNotFoundException {
            // Reads the int versionCode of the installed package; parseConfig compares it with the
            // config's version.
            return getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        }

        public void openUrl(String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // With no app that can view the URL, startActivity throws ActivityNotFoundException.
            startActivity(intent);
        }

        /**
         * Counts progress from its current value to 100, one step every 50 ms, so a first run from
         * 0 takes about 5 seconds. The runnable posted on each step does nothing. The finally
         * block runs on interruption too and posts the Login decision to the main thread.
         */
        public void startProgress() {




            new Thread() {
                public void run() {
                    try {
                        while (progress < 100) {
                            progress += 1;
                            handler.post(() -> {
                            });

                            sleep(50);
                        }
                    } catch (InterruptedException e) {
                        e.getMessage();
                    } finally {
                        // Decided on the main thread, where parseConfig runs, so only one opens Login.
                        handler.post(() -> {
                        countOver = true;
                        // A null showApp is treated like false. Either value, or a pending
                        // upgrade, keeps the splash on screen.
                        if (AppConfig.showApp != null && AppConfig.showApp) {
                            if(!upgrade) {
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }}
                        });
                    }
                }
            }.start();}

        /**
         * Builds, but does not show, an indefinite snackbar with centred text in contrastappcolor;
         * the receiver shows or dismisses it later.
         */
        public void showNotConnectedSnackbar() {
            snackbar = Snackbar.make(rootLayout, R.string.you_are_not_connected, BaseTransientBottomBar.LENGTH_INDEFINITE);
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.contrastappcolor));
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }


        /**
         * Builds a new indefinite snackbar on each call, separate from the snackbar field. It was
         * never shown, so isShown is false and dismissable alone decides. True shows it and, when
         * AppConfig.similarApps is non-null, also opens the dialog with the appstopworking text.
         * False dismisses it.
         */
        public final void showSnackbar(boolean dismissable, String text, String buttonText) {
            Snackbar snackbar = Snackbar.make(rootLayout, text, BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.setAction(buttonText, v -> onSnackbarAction(buttonText, v));
            View sView = snackbar.getView();
            TextView tv = sView.findViewById(R.id.snackbar_text);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            if (dismissable & !snackbar.isShown()) {
                snackbar.show();
                if(AppConfig.similarApps!=null)

                    showUpgradeDialog(getString(R.string.appstopworking));

                } else {
                        snackbar.dismiss();
                    }
                }

        /**
         * Inflates the dialog layout and fills a three-column grid with AppConfig.similarApps.
         * With the appstopworking text, the button is relabelled similar_apps and disabled, so
         * only grid clicks act. Otherwise the button opens the store page and dismisses the
         * dialog.
         */
        public void showUpgradeDialog(String text) {

            View dialogView = getLayoutInflater().inflate(R.layout.upgrade_app_dialog, null);

            AlertDialog.Builder upgradeDialogBuilder = new AlertDialog.Builder(this);
            upgradeDialogBuilder.setView(dialogView);
            // Cancelable, so back closes the dialog and leaves the splash screen showing.
            upgradeDialogBuilder.setCancelable(true);
            AlertDialog alert = upgradeDialogBuilder.create();
            upgradeButton = dialogView.findViewById(R.id.to_upgrade);
            pictureText = dialogView.findViewById(R.id.show_picture);
            pictureText.setText(text);
            if(text.equals(getString(R.string.appstopworking)))
            { upgradeButton.setText(R.string.similar_apps);
                upgradeButton.setEnabled(false);
            }
            upgradeButton.setOnClickListener(v -> openStoreAndDismiss(alert, v));



            RecyclerView similar_apps_RecyclerView = dialogView.findViewById(R.id.recyclerView);
            similar_apps_RecyclerView.setHasFixedSize(true);

            similar_apps_RecyclerView.setAdapter(new SimilarAppsAdapter(payback_6.this, AppConfig.similarApps, (v, position) -> onSimilarAppClicked(v, position)));
            similar_apps_RecyclerView.setHasFixedSize(true);

            similar_apps_RecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

            alert.show();

        }

    }
