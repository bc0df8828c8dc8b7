/*
 * Checks three helpers outside the screens: the credential store's defaults and persistence,
 * decryption of a bundled string and of invalid hex text, and receiver lookup through the package
 * manager.
 */
package com.melbeto.payback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import app.ads.CredentialStore;
import app.ads.HexAesCrypto;
import app.component.util.ReceiverChecker;

import java.util.List;

import org.junit.Test;

public class CoreTest extends AppTestBase {

    @Test
    public void credentialsDefaultUntilSavedThenKeepTheSavedPair() {
        CredentialStore store = new CredentialStore(app);
        // With nothing saved, the store returns the default pair.
        assertEquals(List.of("username", "password"), store.getCredentials());
        store.saveCredentials("alice", "secret");
        // A fresh store reads back the saved pair, so the values outlive the instance that wrote
        // them.
        assertEquals(List.of("alice", "secret"), new CredentialStore(app).getCredentials());
    }

    @Test
    public void theBundledKeyDecryptsTheServerNameAndBadTextGivesNothing() throws Exception {
        assertEquals("example", HexAesCrypto.decryptHex(app.getString(R.string.abc)));
        // Text that does not decrypt gives an empty string rather than an exception.
        assertEquals("", payback_6.decryptText("00ff"));
    }

    @Test
    public void receiversAreFoundOnlyWhereOneIsRegistered() {
        Intent ping = new Intent("com.melbeto.payback.PING");
        // No receiver matches until one is registered for this exact intent through the shadow
        // package manager.
        assertFalse(ReceiverChecker.hasReceivers(app, ping));
        ResolveInfo receiver = new ResolveInfo();
        receiver.activityInfo = new ActivityInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(ping, receiver);
        assertTrue(ReceiverChecker.hasReceivers(app, ping));
    }
}
