package com.melbeto.payback;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AppConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.FileServer;

/** What the tests share: the server stand-in, the config as the splash loads it, the main looper and the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshApp() throws Exception {
        // Started before each test, since the splash loads the config from it.
        FileServer.start();
        // Drops a server.root left by serverData in an earlier test, so the server answers from
        // its own data again.
        System.clearProperty("server.root");
        // AppConfig's static fields outlive a test in the same JVM, so every non-final public one
        // is reset: lists emptied, booleans false, ints 0, the rest null.
        for (Field field : AppConfig.class.getFields()) {
            if (Modifier.isFinal(field.getModifiers())) continue;
            Object value = field.get(null);
            // Cleared in place, so any code still holding the list sees it empty too.
            if (value instanceof List) ((List<?>) value).clear();
            else if (field.getType() == boolean.class) field.set(null, false);
            else if (field.getType() == int.class) field.set(null, 0);
            else field.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds, 10 s at most. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms looper time plus 50 ms sleep, so 10 s at most. The assert below
        // fails the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the splash and sends the connectivity broadcast; with opensLogin false its count opens no screen. */
    protected payback_6 splash(boolean opensLogin) {
        payback_6 splash = Robolectric.buildActivity(payback_6.class).setup().get();
        // Set before the broadcast and the looper run that follow.
        splash.upgrade = !opensLogin;
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** Loads the config through the splash, then keeps only the given ad networks on. */
    protected void config(boolean admob, boolean facebook, boolean unity) throws Exception {
        splash(false);
        // The config counts as loaded once both lists have entries.
        waitFor(() -> !AppConfig.facebookNativeBannerIds.isEmpty() && !AppConfig.similarApps.isEmpty());
        // The network flags are overwritten after loading, so the loaded config's own flags never
        // count.
        networks(admob, facebook, unity);
    }

    protected static void networks(boolean admob, boolean facebook, boolean unity) {
        AppConfig.admobEnabled = admob;
        AppConfig.facebookEnabled = facebook;
        AppConfig.unityEnabled = unity;
    }

    /** Has the server answer from a copy of its data, with the config's keys set to the values that follow them. */
    protected Path serverData(Object... settings) throws Exception {
        Path from = Path.of("stubs/data");
        Path copy = Files.createTempDirectory("data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // The root is skipped because createTempDirectory already made it. Files.walk
                // lists a directory before its entries, so each directory exists before its files
                // are copied.
                if (!file.equals(from)) Files.copy(file, copy.resolve(from.relativize(file).toString()));
            }
        }
        Path config = copy.resolve("melbeto/payback/payback");
        JSONObject json = new JSONObject(Files.readString(config));
        // settings alternate key and value: ("a", 1, "b", true) sets a to 1 and b to true. A
        // non-String key fails the cast, and an odd count runs past the array.
        for (int i = 0; i < settings.length; i += 2) json.put((String) settings[i], settings[i + 1]);
        Files.writeString(config, json.toString());
        // freshApp clears this again before the next test.
        System.setProperty("server.root", copy.toString());
        return copy;
    }

    /** The next screen the app asks for. */
    protected Intent started() throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity hands each intent out once, so the array keeps it once it is
        // found.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of the shown TextViews under view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
