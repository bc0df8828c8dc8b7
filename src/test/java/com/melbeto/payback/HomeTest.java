/*
 * Checks the home screen after the config loads with every ad network off and a user is saved: the
 * welcome title, the cover image, the buttons that open the guide list and videos, and the exit
 * dialog and options menu. AppConfig.storeLinksEnabled decides whether rating opens the store, so
 * tests set it just before each action; freshApp resets it between tests.
 */
package com.melbeto.payback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.ads.AppConfig;
import app.ads.CredentialStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        config(false, false, false);
        // Saved before home opens, because home shows this username in its title.
        new CredentialStore(app).saveCredentials("alice", "secret");
        home = open(HomeActivity.class, null);
    }

    @Test
    public void itWelcomesTheUserShowsTheCoverAndOpensEachPart() throws Exception {
        assertEquals("Welcome alice", home.titleText.getText().toString());
        assertNotNull(home.getActionBar());
        waitFor(() -> home.coverImage.getDrawable() != null);
        home.tipsButton.performClick();
        assertEquals(GuideListActivity.class.getName(), started().getComponent().getClassName());
        home.videosButton.performClick();
        assertEquals(payback_7.class.getName(), started().getComponent().getClassName());
        home.startButton.performClick();
        // Start is refused with a toast while the tips and videos are not all done.
        assertEquals("You Did Not Finish All the tips and Videos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExitDialogRatesWhenLinksAreOnThenFinishes() throws Exception {
        // With links off, rate_me opens no screen but still finishes home.
        AppConfig.storeLinksEnabled = false;
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_me).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(home.isFinishing());

        // The first home is finishing, so a fresh one is opened for the links-on case.
        home = open(HomeActivity.class, null);
        AppConfig.storeLinksEnabled = true;
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_me).performClick();
        // With links on, rating opens the market URI for this package, dismisses the dialog and
        // finishes home.
        assertEquals("market://details?id=" + app.getPackageName(), started().getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void theExitDialogsNoButtonFinishes() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theMenuSharesRatesContactsAndShowsThePrivacyPolicy() throws Exception {
        home.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        // Share and contact go through a chooser, so the real intent is read from its
        // EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        AppConfig.storeLinksEnabled = false;
        home.onOptionsItemSelected(new RoboMenuItem(R.id.rate));
        // Rate with links off starts nothing; with links on it opens the market URI.
        assertNull(shadowOf(app).getNextStartedActivity());
        AppConfig.storeLinksEnabled = true;
        home.onOptionsItemSelected(new RoboMenuItem(R.id.rate));
        assertEquals("market://details?id=" + app.getPackageName(), started().getDataString());
        home.onOptionsItemSelected(new RoboMenuItem(R.id.contactus));
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + app.getString(R.string.gmail), mail.getDataString());
        home.onOptionsItemSelected(new RoboMenuItem(R.id.privacy));
        assertEquals(app.getString(R.string.privacyUrl), started().getDataString());
    }
}
