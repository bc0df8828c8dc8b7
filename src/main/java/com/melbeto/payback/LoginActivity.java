/*
 * Login screen that checks the typed credentials against the pair read from CredentialStore. A
 * match moves to HomeActivity through showAdThenFinish, and a miss shows a toast with an
 * interstitial. Register and forgot-password both open RegisterActivity, and only the forgot path
 * adds a "from" extra of "forget". onCreate fills the ad slots according to which ad network
 * AppConfig enables.
 */
package com.melbeto.payback;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.CredentialStore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {
    public RelativeLayout nativeLoginLayout;
    public RelativeLayout nativeBannerLayout;
    public EditText passwordInput, usernameInput;
    public TextView registerButton, loginButton, forgetPasswordView;
    public AdManager adHelper;
    public CredentialStore userStore;

    /**
     * Index 0 of the stored list is the username and index 1 the password. The non-short-circuit &
     * evaluates both equals calls but gives the same result as &&.
     */
    private void onLoginClick(View v) {
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();

        String rightUsername = userStore.getCredentials().get(0);
        String rightPassword = userStore.getCredentials().get(1);

        if (username.equals(rightUsername) & password.equals(rightPassword)) {
            Intent home = new Intent(getApplicationContext(), HomeActivity.class);
            adHelper.showAdThenFinish(home);
        } else {
            adHelper.showInterstitial();
            Toast.makeText(getApplicationContext(), "Username or Password are incorrect", Toast.LENGTH_SHORT).show();
        }
    }

    private void onRegisterClick(View v) {
        Intent register = new Intent(getApplicationContext(), RegisterActivity.class);

        adHelper.showAdThenFinish(register);
    }

    /**
     * Unlike register, this uses showAdThenStart and tags the intent so that RegisterActivity
     * switches to recovery mode.
     */
    private void onForgotClick(View v) {
        Intent register = new Intent(getApplicationContext(), RegisterActivity.class);
        register.putExtra("from", "forget");
        adHelper.showAdThenStart(register);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.payback_2);


        adHelper =new AdManager(getApplicationContext(), this);


        passwordInput = findViewById(R.id.password);
        usernameInput = findViewById(R.id.username);
        registerButton = findViewById(R.id.register);
        loginButton = findViewById(R.id.login);
        forgetPasswordView = findViewById(R.id.forgetpassword);

        nativeBannerLayout = findViewById(R.id.nativebannerlogin);
        nativeLoginLayout = findViewById(R.id.nativelogin);


        adHelper.loadAdIntoLayout(nativeLoginLayout);

        // Facebook takes precedence. The rewarded ad and the banner-slot layout ad load only when
        // Facebook is off and AdMob is on, and with neither enabled the banner slot stays empty.
        if (AppConfig.facebookEnabled) {
            adHelper.loadNativeBannerAd(nativeBannerLayout);
        } else if(AppConfig.admobEnabled) {
            adHelper.loadRewardedAd(true);
            adHelper.loadAdIntoLayout(nativeBannerLayout);
        }


        // Must be set before any click, since the login listener reads credentials from it.
        userStore = new CredentialStore(getApplicationContext());

        loginButton.setOnClickListener(this::onLoginClick);
        registerButton.setOnClickListener(this::onRegisterClick);
        forgetPasswordView.setOnClickListener(this::onForgotClick);

    }


}
