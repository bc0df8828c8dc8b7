/*
 * Plays the video at AppConfig.videoUrl in a PlayerView while AdManager fills native layouts, and
 * closes the screen on the finish button only after the rewarded button has been pressed. onCreate
 * builds the player, attaches PlayerListener and prepares the media before wiring the three
 * buttons. The fullscreen toggle swaps orientation, system UI and player height, and may show an
 * interstitial when entering fullscreen. PlayerListener shows or hides the spinner as the state
 * changes and finishes the activity on one state. onDestroy releases the player.
 */
package com.melbeto.payback;

import app.ads.AdManager;
import app.ads.AppConfig;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import c.d.b.b.d1;
import c.d.b.b.e2.w0;
import c.d.b.b.g1;
import c.d.b.b.g2.k;
import c.d.b.b.i2.z;
import c.d.b.b.m0;
import c.d.b.b.q1;
import c.d.b.b.s1;
import c.d.b.b.u0;

import com.google.android.exoplayer2.ui.PlayerView;

import java.io.IOException;

public class payback_7 extends AppCompatActivity {

    public PlayerView playerView;
    public ProgressBar progressBar;
    public FrameLayout exoLayout;
    public RelativeLayout nativeVideoLayout;
    public RelativeLayout nativeBannerLayout;
    public TextView watchRewardedButton;
    public TextView finishedButton;
    public ImageView fullscreenIcon;
    public boolean isFullscreen = false;
    /**
     * Set by the rewarded button alone, whether or not an ad loads. onFinishClick depends on it.
     */
    public boolean rewarded_video_watched =false;
    /**
     * Non-null from initPlayer in onCreate until releasePlayer in onDestroy; onPause and onResume
     * rely on that.
     */
    public q1 player;
    public AdManager adManager ;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payback_7);
        watchRewardedButton = findViewById(R.id.watchrewarded);
        nativeBannerLayout = findViewById(R.id.nativebannervideo);
        finishedButton =  findViewById(R.id.finished);
        nativeVideoLayout = findViewById(R.id.nativevideo);
        exoLayout = findViewById(R.id.exolayout);
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressBar = findViewById(R.id.spinnerVideoDetails);
        playerView= findViewById(R.id.videoFullScreenPlayer);
        // Must come before the a0 call and preparePlayer, which both use player.
        initPlayer();
        // The fullscreen icon is looked up inside playerView's own layout, not the activity's.
        fullscreenIcon = playerView.findViewById(R.id.exo_fullscreen_icon);
        player.a0(new PlayerListener());
    preparePlayer();

        watchRewardedButton.setOnClickListener(v -> onWatchRewardedClick(v));
        finishedButton.setOnClickListener(v -> onFinishClick(v));
        fullscreenIcon.setOnClickListener(v -> onFullscreenClick(v));
            // The native video layout always requests an ad; the native banner layout requests one
            // only when facebookEnabled.
            adManager = new AdManager(getApplicationContext(), this);
            adManager.loadAdIntoLayout(nativeVideoLayout);
            if(AppConfig.facebookEnabled)
            adManager.loadNativeBannerAd(nativeBannerLayout);

}

    /**
     * Requests a rewarded ad only when admobEnabled, but always sets the flag and relabels the
     * finish button. The next finish click therefore closes the screen.
     */
    private void onWatchRewardedClick(View v) {

        if (AppConfig.admobEnabled)
        adManager.loadRewardedAd(false);

        rewarded_video_watched=true;
        finishedButton.setText("Go To Start");
        finishedButton.setTextColor(getResources().getColor(R.color.contrastappcolor));
    }

    /**
     * Without the flag, finishing shows a toast and the screen stays.
     */
    private void onFinishClick(View v) {

        if(rewarded_video_watched)
        finish();
        else Toast.makeText(getApplicationContext(),"You Must Watch Rewarded Video",Toast.LENGTH_SHORT).show();
    }

    private void onFullscreenClick(View v) {

        // Leaving fullscreen restores the system UI and the action bar, locks portrait and sets
        // the player height to 300. Layout params are in pixels, not dp.
        if (isFullscreen) {
            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_fullscreen));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (getSupportActionBar() != null)
                getSupportActionBar().show();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = 300;
            playerView.setLayoutParams(params);
            isFullscreen = false;

        } else {
            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_fullscreen_exit));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            if (getSupportActionBar() != null)
                getSupportActionBar().hide();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(params);
            isFullscreen = true;
            // An interstitial is shown each time fullscreen is entered, when admobEnabled; leaving
            // fullscreen shows none.
            if (AppConfig.admobEnabled)
                adManager.showInterstitial();


        }
    }


    @SuppressWarnings("deprecation")
    public final void initPlayer() {


        // Builds a new player from q1.b_2 with this activity and binds it to playerView.
        player = new q1.b_2(this)

                .u();
        playerView.setPlayer(player);
    }

    /**
     * Calls R0 and then nulls the field, so a second call does nothing.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.R0();
            player = null;
        }
    }




    public void preparePlayer() {
        // Does nothing when AppConfig.videoUrl is null, which is the case when the splash config
        // never reached the video key.
        if (AppConfig.videoUrl != null) {
            u0  media = u0.c(AppConfig.videoUrl);

           // If the player was released, a new one is built and bound as in initPlayer;
           // PlayerListener is not attached to it.
           if (player==null){
               player = new q1.b_2(this)

                       .u();
               playerView.setPlayer(player);
            }

            player.u(media);
            player.Q0();
            player.t();

        }


    }



    @Override
    public void onBackPressed() {
        if (isFullscreen) {
            // In fullscreen, back leaves it as the fullscreen icon does.
            onFullscreenClick(fullscreenIcon);
        } else finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy, which leaves player null.
        releasePlayer();
    }

    @Override
    public void onPause() {
        player.s();
        super.onPause();
    }
    @Override
    public void onResume() {
        // Calls t only when isPlaying reports false.
        if (!player.isPlaying()) {
            player.t();
        }

        super.onResume();
    }


    /**
     * Only k and t add behaviour of their own; every other method forwards to the g1.a_2 default
     * of the same name.
     */
    public class PlayerListener implements g1.a_2 {

        public void L0(int i) {
            g1.a_2.super.L0(i);
        }

        public void x(boolean z) {
            g1.a_2.super.x(z);
        }

        public void S(boolean z) {
            g1.a_2.super.S(z);
        }

        public void k(m0 error) {
            // Logs only when the error's c_4 is 0 and h() returns a z.c_2. Other errors are
            // ignored, and the screen stays open.
            if (error.c_4 == 0) {
                IOException e = error.h();
                if (e instanceof z.c_2) {
                    Log.d("onPlayerError", "An HTTP error occurred");
                    Log.d("onPlayerError", ((z.c_2) e).getMessage()+" "+error.getMessage());

                }
            }

        }

        @Override
        public void t(int playbackState) {
            // The values follow the log tags: 2 shows the spinner, 3 hides it, and 1 shows a
            // toast. 4 shows a toast and finishes, which leads to onDestroy releasing the player.
            // Other values do nothing.
            switch (playbackState) {
                case 2:
                    Log.d("statestate", "STATE_BUFFERING");
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    progressBar.setVisibility(View.GONE);
                    Log.d("statestate", "STATE_READY");
                    break;
                case 1:
                    Log.d("statestate", "STATE_IDLE");
                    Toast.makeText(getApplicationContext(), "not working", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(getApplicationContext(), "انتهى", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }

        }

        public void p() {
            g1.a_2.super.p();
        }

        public void C(s1 timeline, Object manifest, int i) {
            g1.a_2.super.C(timeline, manifest, i);
        }

        public void r(s1 timeline, int i) {
            g1.a_2.super.r(timeline, i);
        }


        public void E(u0 mediaItem, int i) {
            g1.a_2.super.E(mediaItem, i);
        }

        public void N(w0 trackGroups, k trackSelections) {
            g1.a_2.super.N(trackGroups, trackSelections);
        }

        public void d(d1 playbackParameters) {
            g1.a_2.super.d(playbackParameters);
        }

        public void f(boolean z) {
            g1.a_2.super.f(z);
        }

        public void g(int i) {
            g1.a_2.super.g(i);
        }

        public void W(boolean z) {
            g1.a_2.super.W(z);
        }

        public void L(boolean z, int i) {
            g1.a_2.super.L(z, i);
        }

        @SuppressWarnings("deprecation")
        public void A(boolean z, int i) {
            g1.a_2.super.A(z, i);
        }

        public void n(boolean z) {
            g1.a_2.super.n(z);
        }

        public void e(int i) {
            g1.a_2.super.e(i);
        }
    }
}
