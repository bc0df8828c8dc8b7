/*
 * Tests the splash activity payback_6 against the test server's config, store page and
 * similar-apps data. Each test starts the splash with the base class helpers, waits for background
 * work with waitFor, then checks the static fields of AppConfig, the snackbar or dialog texts, and
 * the next started activity. Other tests change or delete the served files first to reach the
 * suspended, new-app, upgrade, store-page-missing and failed-request paths.
 */
package com.melbeto.payback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.StrictMode;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConfig;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends AppTestBase {

    @Test
    public void onlineItLoadsTheConfigAndOpensLoginAfterItsCount() throws Exception {
        // The policy is set before the splash starts, so any network call the splash made on the
        // main thread would fall under it.
        StrictMode.ThreadPolicy mainPolicy = new StrictMode.ThreadPolicy.Builder().detectNetwork().build();
        StrictMode.setThreadPolicy(mainPolicy);
        splash(true);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // The store-page check ran on another thread: the main thread's policy is untouched.
        assertEquals(mainPolicy.toString(), StrictMode.getThreadPolicy().toString());
        // These expected values must match the test server's config data; the counts 3 and 4 are
        // the sizes of its similar-apps and guide lists.
        assertEquals("https://example.com/com/", AppConfig.similarAppsUrl);
        assertEquals("https://example.com/melbeto/payback/", AppConfig.configUrl);
        assertEquals(3, AppConfig.similarApps.size());
        assertEquals(4, AppConfig.guideItems.size());
        assertEquals(2, AppConfig.spanCount);
        assertEquals("https://example.com/img/cover.png", AppConfig.coverImageUrl);
        assertEquals("https://example.com/video/video.mp4", AppConfig.videoUrl);
        // All three flags are checked in one assertion, so a failure here does not say which flag
        // was off.
        assertTrue(AppConfig.storeLinksEnabled && AppConfig.admobEnabled && AppConfig.facebookEnabled);
        assertEquals(List.of("ao1"), AppConfig.appOpenAdUnitIds);
        assertEquals(List.of("an1"), AppConfig.nativeAdUnitIds);
        assertEquals(List.of("fn1"), AppConfig.facebookNativeIds);
        assertEquals(List.of("fnb1"), AppConfig.facebookNativeBannerIds);
        assertEquals(List.of("ui1"), AppConfig.unityInterstitialPlacementIds);
    }

    @Test
    public void aConfigAfterTheCountStillOpensLoginOnceAndAnotherBroadcastLoadsNothing() throws Exception {
        // setup() takes the activity through create, start and resume, so the splash is running
        // before any broadcast is sent.
        payback_6 splash = Robolectric.buildActivity(payback_6.class).setup().get();
        // Setting progress to 100 makes the count finish first, so the login start must come from
        // the late config answer.
        splash.progress = 100; // the count ends before the config answers
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // This second broadcast comes after login has started; the unchanged sizes 3 and 4 below
        // show it did not load or append the lists again.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // The sleep lets any delayed work reach the main looper, which idle() then runs; a null
        // next start proves login was opened only once.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(3, AppConfig.similarApps.size());
        assertEquals(4, AppConfig.guideItems.size());
    }

    @Test
    public void offlineItShowsNotConnected() {
        // A null active network makes the device look offline, so no config is fetched and
        // configUrl stays null.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        payback_6 splash = splash(false);
        assertTrue(texts(splash).contains(app.getString(R.string.you_are_not_connected)));
        assertNull(AppConfig.configUrl);
    }

    @Test
    public void aHiddenAppShowsSuspendedWithContactAndTheSimilarApps() throws Exception {
        serverData("show", false);
        payback_6 splash = splash(false);
        waitFor(() -> texts(splash).contains(app.getString(R.string.app_suspended)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(app.getString(R.string.appstopworking)));
        // The upgrade button is disabled in the suspended dialog, unlike the upgrade test, where
        // clicking it opens the store page.
        assertFalse(dialog.findViewById(R.id.to_upgrade).isEnabled());
        // The tiles fill in after the similar-apps data arrives, hence the wait; 3 is the size of
        // that list.
        waitFor(() -> ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getChildCount() == 3);
        actionOf(splash).performClick();
        // The started intent wraps the mail intent under EXTRA_INTENT, so the mailto address is
        // read from inside it.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + app.getString(R.string.gmail), mail.getDataString());
    }

    @Test
    public void aHiddenAppWithANewAppLinkOpensIt() throws Exception {
        // With a newAppLink the snackbar changes both its message and its button text, and the
        // button opens that link.
        serverData("show", false, "newAppLink", "https://example.com/new");
        payback_6 splash = splash(false);
        waitFor(() -> texts(splash).contains(app.getString(R.string.suspended)));
        assertEquals(app.getString(R.string.suspendedbtn), actionOf(splash).getText().toString());
        actionOf(splash).performClick();
        assertEquals("https://example.com/new", started().getDataString());
    }

    @Test
    public void aNewerVersionShowsTheUpgradeDialogAndStays() throws Exception {
        serverData("version", 2);
        payback_6 splash = splash(true);
        // The wait covers both the dialog and the similar apps, because the tiles below are built
        // from that list.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !AppConfig.similarApps.isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(app.getString(R.string.upgrade)));
        RecyclerView tiles = dialog.findViewById(R.id.recyclerView);
        waitFor(() -> tiles.getChildCount() == 3);
        tiles.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.dev1.app1", started().getDataString());
        // A tile click after store links are turned off starts nothing, so the flag is read at
        // click time, not when the tiles are bound.
        AppConfig.storeLinksEnabled = false;
        tiles.getChildAt(0).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        dialog.findViewById(R.id.to_upgrade).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), started().getDataString());
        // The upgrade button both opens the app's own store page and closes the dialog.
        assertFalse(dialog.isShowing());
        // Even once the count ends, the splash must not move on after offering an upgrade; the
        // sleep and idle give any delayed start a chance to show up.
        splash.progress = 100;
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutTheStorePageOnlyUnityIsOn() throws Exception {
        // Without the store page, the check fails: Unity alone is turned on and the native ad ids
        // stay empty.
        Files.delete(serverData().resolve("store/apps/details"));
        splash(false);
        // Waiting on the Unity ids makes sure the config has been applied before the other flags
        // are read.
        waitFor(() -> !AppConfig.unityInterstitialPlacementIds.isEmpty());
        assertTrue(AppConfig.unityEnabled);
        assertFalse(AppConfig.admobEnabled || AppConfig.facebookEnabled);
        assertTrue(AppConfig.nativeAdUnitIds.isEmpty());
    }

    @Test
    public void aFailedRequestShowsSuspended() throws Exception {
        // Deleting the config file makes the request fail, so no config is parsed and showApp
        // stays null while the snackbar offers contact.
        Files.delete(serverData().resolve("melbeto/payback/payback"));
        payback_6 splash = splash(false);
        waitFor(() -> texts(splash).contains(app.getString(R.string.app_suspended)));
        assertEquals(app.getString(R.string.contact_us), actionOf(splash).getText().toString());
        assertNull(AppConfig.showApp);
    }

    /** The action button of the snackbar shown on the splash. */
    private static TextView actionOf(payback_6 splash) {
        // The snackbar's message and action share a parent, with the action at index 1; this
        // lookup depends on that layout.
        ViewGroup bar = (ViewGroup) splash.findViewById(R.id.snackbar_text).getParent();
        return (TextView) bar.getChildAt(1);
    }
}
