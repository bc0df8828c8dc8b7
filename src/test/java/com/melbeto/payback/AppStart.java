package com.melbeto.payback;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.FileServer;

/**
 * The app's start here, where Robolectric is its host (`mvn -q test -Dtest=AppStart`). Not a test: it asserts nothing.
 * It does the host's part: starts the server stand-in, launches the launcher activity, sends the connectivity
 * broadcast, runs the main looper, starts each activity the app asks for in turn and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private int toasts;

    @Test
    public void start() throws Exception {
        // Started before any screen, so the config the splash loads has something to answer it.
        FileServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Each pass is one screen. The loop ends when a screen opens no other within its 10 s.
        while (next != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("== screen " + type.getSimpleName());
            // Only the splash, payback_6, gets the connectivity broadcast the host would send.
            if (activity instanceof payback_6) app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            next = run(app, activity);
        }
    }

    /** Runs the main looper for up to 10 s, printing each change of the screen, until the app opens another screen. */
    private Intent run(Application app, Activity activity) throws InterruptedException {
        String shown = "";
        // The loop runs 100 steps, each idling the looper 100 ms and sleeping 100 ms of real time:
        // up to 10 s of each. The sleep gives other threads time to finish their work.
        for (int step = 0; step < 100; step++, Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            StringBuilder screen = new StringBuilder();
            describe(activity.getWindow().getDecorView(), screen);
            // Only dialogs still showing are described, each under a "dialog:" line.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) describe(dialog.getWindow().getDecorView(), screen.append("\n  dialog:"));
            }
            // A screen prints only when its description changes, so an idle screen prints once.
            if (!screen.toString().equals(shown)) System.out.println(shown = screen.toString());
            // toasts is a field, so toasts already printed on earlier screens are not printed
            // again.
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            Intent intent = shadowOf(app).getNextStartedActivity();
            // An intent with no component names no activity class to build. It is printed and the
            // wait goes on.
            if (intent != null && intent.getComponent() != null) return intent;
            if (intent != null) System.out.println("  the app asks to open: " + intent);
        }
        return null;
    }

    private static void describe(View view, StringBuilder screen) {
        // isShown also checks the ancestors, so hidden views and everything under them are left
        // out.
        if (!view.isShown()) return;
        // EditText is a TextView, so it must be tested first to print its hint with its text.
        if (view instanceof EditText) {
            screen.append("\n  [").append(((EditText) view).getHint()).append(": ").append(((EditText) view).getText()).append("]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Clickable texts print in parentheses, which sets buttons apart from labels.
            screen.append(view.isClickable() ? "\n  (" : "\n  ").append(((TextView) view).getText()).append(view.isClickable() ? ")" : "");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), screen);
        }
    }
}
