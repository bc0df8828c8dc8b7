/*
 * Checks the register screen in both its modes. In normal mode a valid form saves the credentials
 * and opens login, while a short username, a malformed email or mismatched passwords each give
 * their own toast and save nothing. Opened with from=forget, the same button looks up a username
 * and shows its saved password, then turns into a back-to-login button that finishes the screen.
 */
package com.melbeto.payback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ads.CredentialStore;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTestBase {

    @Before
    public void loadConfig() throws Exception {
        config(false, false, false);
    }

    @Test
    public void aValidAccountIsSavedAndLoginOpens() throws Exception {
        RegisterActivity register = fill("me@mail.com", "alice", "secret", "secret");
        assertEquals("Account Created", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("alice", "secret"), new CredentialStore(app).getCredentials());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void incompleteFormsAreRefused() {
        // The two-letter username "al" is refused as incomplete, while "alice" passes.
        fill("me@mail.com", "al", "secret", "secret");
        assertEquals("infos not completed", ShadowToast.getTextOfLatestToast());
        // An email with no @ is refused.
        fill("me-mail-com", "alice", "secret", "secret");
        assertEquals("this is not an email", ShadowToast.getTextOfLatestToast());
        fill("me@mail.com", "alice", "secret", "secrets");
        assertEquals("Passwords are not the same", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // After all three refusals the store still holds its default pair.
        assertEquals(List.of("username", "password"), new CredentialStore(app).getCredentials());
    }

    @Test
    public void forgetModeShowsTheSavedPasswordOfAKnownUsername() {
        RegisterActivity forget = open(RegisterActivity.class, new Intent().putExtra("from", "forget"));
        assertEquals("Forget Password", forget.titleText.getText().toString());
        forget.usernameInput.setText("nobody");
        forget.registerButton.performClick();
        assertEquals("Username incorrect", ShadowToast.getTextOfLatestToast());
        forget.usernameInput.setText("username");
        // "username" is the default saved name, so the default password is shown.
        forget.registerButton.performClick();
        assertEquals("Your Password is : password", ShadowToast.getTextOfLatestToast());
        assertEquals("Back To Login", forget.registerButton.getText().toString());
        forget.registerButton.performClick();
        assertTrue(forget.isFinishing());
    }

    /**
     * Opens a fresh register screen, fills all four fields and submits, returning the screen for
     * further checks.
     */
    private RegisterActivity fill(String email, String username, String password, String confirm) {
        RegisterActivity register = open(RegisterActivity.class, null);
        register.emailInput.setText(email);
        register.usernameInput.setText(username);
        register.passwordInput.setText(password);
        register.confirmPasswordInput.setText(confirm);
        register.registerButton.performClick();
        return register;
    }
}
