/*
 * Runs AdManager on a LoginActivity under four ad network settings, from all three networks on
 * down to none. The config is loaded once with every network off, then each loop pass switches the
 * flags directly, so every pass uses the same loaded ad ids. The checks cover the full-screen ad
 * shown before starting or finishing a screen, which network's log tag appears, and what the
 * banner, native and native-banner places end up showing.
 */
package com.melbeto.payback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ads.AdManager;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdManagerTest extends AppTestBase {

    /** Flags for AdMob, Facebook and Unity, from all on to none: the first one on is the network chosen. */
    private static final boolean[][] NETWORKS = {{true, true, true}, {false, true, true}, {false, false, true}, {false, false, false}};
    /** The log tag of the chosen network's full-screen ad (Unity and none log nothing). */
    private static final String[] CHOSEN = {"ADS", "s", "", ""};

    @Test
    public void eachNetworkShowsItsAdThenStartsOrFinishes() throws Exception {
        config(false, false, false);
        for (int i = 0; i < NETWORKS.length; i++) {
            networks(NETWORKS[i][0], NETWORKS[i][1], NETWORKS[i][2]);
            ShadowLog.clear();
            LoginActivity screen = open(LoginActivity.class, null);
            AdManager ads = new AdManager(app, screen);
            ads.showAdThenStart(new Intent(app, HomeActivity.class));
            // Starting the next screen does not finish the current one; only showAdThenFinish does
            // that.
            assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
            assertFalse(screen.isFinishing());
            ads.showAdThenFinish(new Intent(app, GuideListActivity.class));
            assertEquals(GuideListActivity.class.getName(), started().getComponent().getClassName());
            // Finishing can come after the ad flow completes, so the looper runs until it does.
            waitFor(screen::isFinishing);
            // For the first three settings, each with a network on, a loading dialog exists and is
            // closed by now; with none on (i = 3) the expression must be false.
            assertEquals(i < 3, ads.loadingDialog != null && !ads.loadingDialog.isShowing());
            for (String tag : new String[] {"ADS", "s"}) {
                // For example at i = 1 Facebook is the first network on, so only tag "s" must have
                // logs and "ADS" none.
                assertEquals(tag.equals(CHOSEN[i]), !ShadowLog.getLogsForTag(tag).isEmpty());
            }
        }
    }

    @Test
    public void eachNetworkFillsTheBannerAndNativePlaces() throws Exception {
        config(false, false, false);
        for (boolean[] network : NETWORKS) {
            networks(network[0], network[1], network[2]);
            LoginActivity screen = open(LoginActivity.class, null);
            AdManager ads = new AdManager(app, screen);
            LinearLayout places = new LinearLayout(screen);
            LinearLayout banner = new LinearLayout(screen);
            RelativeLayout natives = new RelativeLayout(screen);
            RelativeLayout nativeBanner = new RelativeLayout(screen);
            screen.setContentView(places);
            places.addView(banner);
            places.addView(natives);
            places.addView(nativeBanner);
            ads.showBanner(banner);
            ads.loadAdIntoLayout(natives);
            ads.loadNativeBannerAd(nativeBanner);
            // Banner text is expected when any network is on, while the native banner must show
            // "Ad" in every setting, even with all networks off.
            boolean any = network[0] || network[1] || network[2];
            waitFor(() -> texts(banner).equals(any ? List.of("Ad") : List.of()) && texts(nativeBanner).equals(List.of("Ad")));
            // The native place fills only for AdMob or Facebook, so with Unity alone it stays
            // empty.
            assertEquals(network[0] || network[1] ? List.of("Ad") : List.of(), texts(natives));
        }
    }
}
