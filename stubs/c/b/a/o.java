// Stand-in for Volley's RequestQueue (shrunk name o), not the real library: fetches each request
// on its own thread with HttpURLConnection and answers on the main looper.
package c.b.a;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class o {

    private final Handler main = new Handler(Looper.getMainLooper());

    /** The cache: this stand-in keeps none, so it is always empty. */
    public Map<String, String> d() {
        return new HashMap<>();
    }

    public <T> n<T> a(n<T> r) {
        new Thread(() -> {
            try {
                T t = r.p(fetch(r));
                main.post(() -> r.listener.a(t));
            } catch (Exception e) {
                u error = e instanceof u ? (u) e : new u(e.toString(), e);
                main.post(() -> r.errorListener.b(error));
            }
        }).start();
        return r;
    }

    private static String fetch(n<?> r) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
        int code = c.getResponseCode();
        if (code / 100 != 2) throw new u("HTTP " + code, null);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
