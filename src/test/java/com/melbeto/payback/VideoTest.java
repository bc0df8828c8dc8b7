/*
 * Tests the video screen payback_7: playing the configured video to its end, reporting an HTTP
 * error, the rewarded-ad gate on the finish button, and fullscreen switching with back handling.
 * Each test sets AppConfig through the base class, opens the activity and drives its buttons.
 */
package com.melbeto.payback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AppConfig;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class VideoTest extends AppTestBase {

    @Test
    public void itPlaysTheConfigsVideoAndClosesAtItsEnd() throws Exception {
        config(false, false, false);
        payback_7 video = open(payback_7.class, null);
        waitFor(video::isFinishing);
        // Exactly buffering then ready are expected under this tag, so reaching the end, which
        // closes the screen, adds no line here.
        List<String> states = ShadowLog.getLogsForTag("statestate").stream().map(log -> log.msg).collect(Collectors.toList());
        assertEquals(List.of("STATE_BUFFERING", "STATE_READY"), states);
        assertEquals(View.GONE, video.progressBar.getVisibility());
    }

    @Test
    public void anHttpErrorIsLoggedAndToasted() throws Exception {
        config(false, false, false);
        // This path is expected to give a non-2xx response, which the player reports as an error
        // carrying the HTTP status.
        AppConfig.videoUrl = "https://example.com/video/missing.mp4";
        payback_7 video = open(payback_7.class, null);
        waitFor(() -> "not working".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("An HTTP error occurred", ShadowLog.getLogsForTag("onPlayerError").get(0).msg);
        // An error leaves the screen open; only the end of the video closes it.
        assertFalse(video.isFinishing());
    }

    @Test
    public void finishWaitsForTheRewardedButtonWhateverTheNetwork() throws Exception {
        config(true, false, false);
        AppConfig.videoUrl = null;
        payback_7 video = open(payback_7.class, null);
        // Before a rewarded ad is loaded, finishing is refused with a toast and the screen stays
        // open.
        video.finishedButton.performClick();
        assertEquals("You Must Watch Rewarded Video", ShadowToast.getTextOfLatestToast());
        assertFalse(video.isFinishing());
        video.watchRewardedButton.performClick();
        // Both conditions are needed: the ad must be loaded and the loading dialog closed before
        // the button reads "Go To Start" and lets the screen close.
        waitFor(() -> video.adManager.rewardedAd != null && !video.adManager.loadingDialog.isShowing());
        assertEquals("Go To Start", video.finishedButton.getText().toString());
        video.finishedButton.performClick();
        assertTrue(video.isFinishing());
        // As the splash leaves it when its config turns AdMob off: no rewarded ids.
        networks(false, false, true);
        // With no rewarded ids, the rewarded click cannot load an ad, yet finish still closes the
        // screen, so a missing ad network never blocks leaving.
        AppConfig.rewardedAdUnitIds.clear();
        payback_7 withoutAdmob = open(payback_7.class, null);
        withoutAdmob.watchRewardedButton.performClick();
        withoutAdmob.finishedButton.performClick();
        assertTrue(withoutAdmob.isFinishing());
    }

    @Test
    public void fullscreenSwitchesBothWaysAndBackLeavesIt() throws Exception {
        config(false, false, false);
        AppConfig.videoUrl = null;
        payback_7 video = open(payback_7.class, null);
        // Entering fullscreen forces landscape and a match_parent player; leaving restores
        // portrait and the fixed height of 300.
        video.fullscreenIcon.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.playerView.getLayoutParams().height);
        video.fullscreenIcon.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
        assertEquals(300, video.playerView.getLayoutParams().height);
        video.fullscreenIcon.performClick();
        // Back while in fullscreen only leaves fullscreen, restoring orientation, height and
        // visible system UI; the second back finishes the screen.
        video.onBackPressed();
        assertFalse(video.isFullscreen || video.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
        assertEquals(300, video.playerView.getLayoutParams().height);
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, video.getWindow().getDecorView().getSystemUiVisibility());
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }
}
