// Stand-in for Material's Snackbar, not the real library: a bar with a message (a TextView with
// the app's id snackbar_text) and an optional action button, shown at the bottom of the screen of the given view.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar stays in the content view from show until dismiss or an action click removes it; show on
 * a bar already shown adds nothing.
 */
public class Snackbar extends BaseTransientBottomBar {
    private final ViewGroup screen;
    private final LinearLayout bar;

    private Snackbar(View view, CharSequence message) {
        Context context = view.getContext();
        screen = view.getRootView().findViewById(android.R.id.content);
        bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(context);
        text.setId(context.getResources().getIdentifier("snackbar_text", "id", context.getPackageName()));
        text.setText(message);
        bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /**
     * Duration is ignored, unlike Material: no timed dismissal.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text);
    }

    public View getView() {
        return bar;
    }

    public Snackbar setAction(CharSequence label, View.OnClickListener listener) {
        Button action = new Button(bar.getContext());
        action.setText(label);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        bar.addView(action);
        return this;
    }

    public void show() {
        if (!isShown()) {
            screen.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
    }

    public void dismiss() {
        screen.removeView(bar);
    }

    public boolean isShown() {
        return bar.getParent() != null;
    }
}
