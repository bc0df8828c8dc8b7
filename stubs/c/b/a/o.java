// Stand-in for Volley's RequestQueue (shrunk name o), not the real library: fetches each request
// on its own thread with HttpURLConnection and answers on the main looper.
package c.b.a;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class o {

    /** url -> body of GET requests that may be cached. */
    private final Map<String, String> cache = Collections.synchronizedMap(new HashMap<>());
    private final Handler main = new Handler(Looper.getMainLooper());

    public Map<String, String> d() {
        return cache;
    }

    public <T> n<T> a(n<T> r) {
        new Thread(() -> {
            try {
                boolean cached = r.cache && r.body == null;
                String s = cached ? cache.get(r.url) : null;
                if (s == null) {
                    s = fetch(r);
                    if (cached) cache.put(r.url, s);
                }
                T t = r.p(s);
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
        if (r.body != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(r.body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        if (code / 100 != 2) throw new u("HTTP " + code, null);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
