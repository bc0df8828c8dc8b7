/*
 * Home screen opened after login. It greets the stored user, fills several native ad slots, and
 * routes three buttons to the guide list, the payback_7 screen and a toast, each through the ad
 * helper. Back opens a rate-or-exit dialog with its own ad slot, and the toolbar menu offers
 * share, rate, email contact and the privacy page. Store links open only when
 * AppConfig.storeLinksEnabled is set, trying the store app first and its web page second.
 */
package com.melbeto.payback;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.CredentialStore;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

public class HomeActivity extends AppCompatActivity {
    public TextView startButton, titleText;
    public ImageView videosButton, tipsButton, coverImage;
    public AdManager adHelper;
    public RelativeLayout nativeMain2Layout, nativeMain1Layout, nativeBannerLayout;
    public CredentialStore userStore;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payback_3);


        adHelper = new AdManager(this, this);

        // Must exist before the title line below, which reads the stored username from it.
        userStore = new CredentialStore(getApplicationContext());

        titleText = findViewById(R.id.title);
        startButton = findViewById(R.id.start);
        videosButton = findViewById(R.id.videos);

        coverImage = findViewById(R.id.cover);
        tipsButton = findViewById(R.id.tips);
        nativeBannerLayout = findViewById(R.id.nativebannermain);
        nativeMain2Layout = findViewById(R.id.nativemain2);
        nativeMain1Layout = findViewById(R.id.nativemain1);

        AppBarLayout appBar = findViewById(R.id.appbar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if the toolbar did not become the action bar, and the bar's
        // default title is hidden.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        adHelper.loadAdIntoLayout(nativeMain1Layout);
        adHelper.loadAdIntoLayout(nativeMain2Layout);

        // Without Facebook ads, the native banner slot is left empty.
        if (AppConfig.facebookEnabled) {adHelper.loadNativeBannerAd(nativeBannerLayout);}

        Glide.with(getApplicationContext())
                .load(AppConfig.coverImageUrl)
                .into(coverImage);

        // Index 0 of the stored credentials is the username, the same value LoginActivity compares
        // with the typed name. By the List contract, get(0) throws on an empty list.
        titleText.setText("Welcome " + userStore.getCredentials().get(0));


        tipsButton.setOnClickListener(this::openMainScreen);
        videosButton.setOnClickListener(this::openVideos);
        // The start button does not navigate; it only shows a toast and then calls
        // showInterstitial.
        startButton.setOnClickListener(this::showUnfinishedToast);


    }


    private void openMainScreen(View v) {
        Intent mainScreen = new Intent(getApplicationContext(), GuideListActivity.class);
        adHelper.showAdThenStart(mainScreen);
    }

    private void openVideos(View v) {
        Intent browse = new Intent(getApplicationContext(), payback_7.class);
        adHelper.showAdThenStart(browse);
    }

    private void showUnfinishedToast(View v) {
        Toast.makeText(getApplicationContext(), "You Did Not Finish All the tips and Videos", Toast.LENGTH_SHORT).show();
        adHelper.showInterstitial();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }


    /**
     * Builds a mailto URI from the gmail string resource, and ACTION_SENDTO with mailto limits the
     * chooser to apps that handle that scheme.
     */
    public void sendEmail() {
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.gmail)));
        startActivity(Intent.createChooser(email, getString(R.string.app_name)));
    }

    /**
     * The dialog is shown before its views are looked up and wired, and those views come from the
     * inflated layout rather than the activity. A missing window makes requireNonNull throw, and
     * each call loads a fresh ad into the dialog's slot.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_rate_exit, null);
        builder.setView(dialogLayout).setCancelable(true);

        AlertDialog dialog = builder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        RelativeLayout nativeExit = dialogLayout.findViewById(R.id.nativeexit);

        adHelper.loadAdIntoLayout(nativeExit);

        TextView btnYes, btnNo;
        btnYes = dialogLayout.findViewById(R.id.rate_me);
        btnNo = dialogLayout.findViewById(R.id.rate_no);
        btnYes.setOnClickListener(v -> rateAndExit(dialog, v));
        btnNo.setOnClickListener(v -> dismissAndExit(dialog, v));
    }

    /**
     * Opens the store listing, which does nothing when store links are off, then dismisses the
     * dialog before finish so the dialog window does not outlive the activity.
     */
    private void rateAndExit(AlertDialog dialog, View v) {
        openStoreListing(getPackageName());
        dialog.dismiss();
        finish();
    }

    private void dismissAndExit(AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    /**
     * Shares plain text whose body is the store web address for this package, and any exception is
     * only logged.
     */
    public final void shareApp() {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "APPLICATION " + getString(R.string.app_name));
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(i, "Choose App :"));
        } catch (Exception e) {
            Log.d("share", e.toString());
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case, including unknown ids, still returns the superclass result.
        Intent privacy;
        switch (item.getItemId()) {
            case R.id.share:
                shareApp();
                break;
            case R.id.rate:
                openStoreListing(getPackageName());
                break;
            case R.id.contactus:
                sendEmail();
                break;
            case R.id.privacy:
                // The page address comes from the privacyUrl string resource.
                privacy = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(getResources()
                                .getString(R.string.privacyUrl)));
                startActivity(privacy);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes a package id and returns at once when store links are disabled, which also silences
     * both rate actions. The store-app URI is tried first, and ActivityNotFoundException, raised
     * when no app handles it, switches to the same listing's web page.
     */
    public void openStoreListing(String id) {
        if (!AppConfig.storeLinksEnabled) return;

        try {
            Uri marketUri = Uri.parse("market://details?id=" + id);
            startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }

    }


}
