// Stand-in for ExoPlayer's PlayerView, not the real library: a plain FrameLayout (no video surface) that holds
// its player; the app's layout puts its own children (e.g. exo_fullscreen_icon) inside it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.d.b.b.q1;

public class PlayerView extends FrameLayout {
    private q1 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(q1 player) {
        this.player = player;
    }
}
