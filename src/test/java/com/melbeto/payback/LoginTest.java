/*
 * Checks the login screen after the config loads: the store's default pair logs in and opens home,
 * a wrong password is refused with a toast and no navigation, and both the forgot-password link
 * and the register button open the register screen.
 */
package com.melbeto.payback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {
    private LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        config(false, false, false);
        login = open(LoginActivity.class, null);
    }

    @Test
    public void theSavedCredentialsOpenHome() throws Exception {
        // These match the store's default pair, since this test saves no credentials.
        login.usernameInput.setText("username");
        login.passwordInput.setText("password");
        login.loginButton.performClick();
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCredentialsAreRefused() {
        login.usernameInput.setText("username");
        login.passwordInput.setText("wrong");
        login.loginButton.performClick();
        assertEquals("Username or Password are incorrect", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerAndForgotPasswordOpenRegister() throws Exception {
        login.forgetPasswordView.performClick();
        Intent forget = started();
        assertEquals(RegisterActivity.class.getName(), forget.getComponent().getClassName());
        // Forgot password marks the intent with from=forget; the register button leaves that extra
        // unset and also finishes login.
        assertEquals("forget", forget.getStringExtra("from"));
        login.registerButton.performClick();
        assertNull(started().getStringExtra("from"));
        assertTrue(login.isFinishing());
    }
}
