/*
 * One screen with two modes chosen by the "from" extra: account creation by default, and password
 * recovery when the extra equals "forget". In recovery mode, onCreate removes the email and both
 * password fields, and submit looks up the stored username, reveals the password and turns the
 * button into a way back. In creation mode, the form is validated, and the pair is saved to
 * CredentialStore before returning to LoginActivity.
 */
package com.melbeto.payback;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.CredentialStore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class RegisterActivity extends AppCompatActivity {
    public EditText passwordInput, usernameInput, confirmPasswordInput, emailInput;
    public TextView registerButton,titleText;
    public LinearLayout registerContainer;
    public String source;
    public CredentialStore userStore;
    public AdManager adHelper;
    public RelativeLayout nativeBannerLayout, nativeRegister2,nativeRegister1;
    /**
     * Set once recovery succeeds, after which the next submit only finishes the screen.
     */
    public boolean passwordRecovered = false;


    private void onSubmitClick(View v) {

        // A non-null source other than "forget" makes the click do nothing.
        if (source!=null){
            if (source.equals("forget")){
                if (passwordRecovered==true){
                    finish();
                }else {
                    recoverPassword(usernameInput.getText().toString());
                }

            }
        }else {
            String email = emailInput.getText().toString();
            String username = usernameInput.getText().toString();
            String password = passwordInput.getText().toString();
            String passwordConfirm = confirmPasswordInput.getText().toString();

            // Checks run in order and stop at the first failure, and each failure shows an
            // interstitial and a toast. Every field needs at least 4 characters, the email must
            // contain both "@" and ".", and the passwords must match. For example, "a@b" fails the
            // length check, while "ab.cd" passes it but fails the email check. The | operators
            // evaluate every operand but give the same result as ||.
            if ((email.length() < 4) | (username.length() < 4) | (password.length() < 4) | (passwordConfirm.length() < 4)) {
                adHelper.showInterstitial();
                Toast.makeText(getApplicationContext(), "infos not completed", Toast.LENGTH_SHORT).show();

            } else if (!email.contains("@") | !email.contains(".")) {
                adHelper.showInterstitial();
                Toast.makeText(getApplicationContext(), "this is not an email", Toast.LENGTH_SHORT).show();
            } else if (!password.equals(passwordConfirm)) {
                adHelper.showInterstitial();
                Toast.makeText(getApplicationContext(), "Passwords are not the same", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Account Created", Toast.LENGTH_SHORT).show();
// Saved before going to LoginActivity, which reads index 0 and index 1 of the stored list on its
// next login.
userStore.saveCredentials(username,password);

                Intent register = new Intent(getApplicationContext(), LoginActivity.class);

                adHelper.showAdThenFinish(register);

            }

        }

    }

    /**
     * Compares the name with stored index 0. On a match, it shows index 1 in a toast, re-adds the
     * confirm field that onCreate removed to the end of the container to display the password, and
     * relabels the button. A wrong name only shows a toast and leaves passwordRecovered false, so
     * the user can retry.
     */
    public final void recoverPassword(String username){

        if (username.equals(userStore.getCredentials().get(0))){
            Toast.makeText(getApplicationContext(), "Your Password is : " + userStore.getCredentials().get(1), Toast.LENGTH_SHORT).show();

            registerContainer.addView(confirmPasswordInput);

            confirmPasswordInput.setText("Your Password:" + userStore.getCredentials().get(1));
            registerButton.setText("Back To Login");

            passwordRecovered = true;

        }else {
            Toast.makeText(getApplicationContext(), "Username incorrect", Toast.LENGTH_SHORT).show();
        }

    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payback_5);
        userStore = new CredentialStore(getApplicationContext());

        adHelper =new AdManager(getApplicationContext(),this);

        titleText = findViewById(R.id.title);
        emailInput = findViewById(R.id.email);
        registerContainer = findViewById(R.id.linearRegister);
        usernameInput = findViewById(R.id.username);
        passwordInput = findViewById(R.id.password1);
        confirmPasswordInput = findViewById(R.id.password2);
        registerButton = findViewById(R.id.register);
        nativeRegister2 = findViewById(R.id.nativeregister2);
        nativeBannerLayout = findViewById(R.id.nativebannerregister);
        nativeRegister1 = findViewById(R.id.nativeregister1);

        // Null when the screen is opened without the extra, as from the register button, which
        // selects creation mode.
        source = getIntent().getStringExtra("from");

        if (source!=null){
            if(source.equals("forget")){
                titleText.setText("Forget Password");
                // The views are removed rather than hidden, and the confirmPasswordInput field
                // still holds its view, so recoverPassword can add it back. Its hint is cleared
                // for that later display.
                registerContainer.removeView(passwordInput);
                registerContainer.removeView(emailInput);
                registerContainer.removeView(confirmPasswordInput);
                registerButton.setText("Get Password");
                usernameInput.setHint("Put Your Username Here");
                confirmPasswordInput.setHint("");
            }
        }


        adHelper.loadAdIntoLayout(nativeRegister1);
        adHelper.loadAdIntoLayout(nativeRegister2);

        // The banner slot gets a native banner when Facebook ads are on and the generic layout ad
        // otherwise.
        if (AppConfig.facebookEnabled) {adHelper.loadNativeBannerAd(nativeBannerLayout);}
        else {adHelper.loadAdIntoLayout(nativeBannerLayout);}


        registerButton.setOnClickListener(this::onSubmitClick);

    }
}
