// Stand-in for ExoPlayer's SimpleExoPlayer (shrunk name q1), not the real library: it renders nothing; it fetches the
// media URL off the main thread and tells listeners 2 buffering, 3 ready, 4 ended, or an error (k) then 1 idle.
package c.d.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.b.i2.z;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class q1 {
    private final Handler h = new Handler(Looper.getMainLooper());
    private final List<g1.a_2> ls = new ArrayList<>();
    private u0 m;
    private int st = 1;
    private volatile boolean play, dead;
    private volatile Thread th;
    private volatile HttpURLConnection con;

    public static class b_2 {
        public b_2(Context c) {
        }

        public q1 u() {
            return new q1();
        }
    }

    public void a0(g1.a_2 l) {
        ls.add(l);
    }

    public void u(u0 media) {
        m = media;
    }

    public void Q0() {
        if (dead || m == null) return;
        if (th != null) th.interrupt();
        String url = m.a;
        Thread t = new Thread(() -> fetch(url));
        t.setDaemon(true);
        th = t;
        post(t, 2, null);
        t.start();
    }

    public synchronized void t() {
        play = true;
        notifyAll();
    }

    public void s() {
        play = false;
    }

    public void R0() {
        synchronized (this) {
            dead = true;
            notifyAll();
        }
        if (th != null) th.interrupt();
        if (con != null) con.disconnect();
    }

    public boolean isPlaying() {
        return play && st == 3;
    }

    private void fetch(String url) {
        Thread me = Thread.currentThread();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            con = c;
            int code = c.getResponseCode();
            if (code < 200 || code > 299) throw new z.c_2(code);
            post(me, 3, null);
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[8192];
                do {
                    synchronized (this) {
                        while (!play && !dead) wait();
                    }
                    if (dead || th != me) return;
                } while (in.read(b) >= 0);
            }
            post(me, 4, null);
        } catch (IOException e) {
            post(me, 1, new m0(e));
        } catch (InterruptedException e) {
            // superseded or released
        }
    }

    private void post(Thread me, int s, m0 e) {
        h.post(() -> {
            if (dead || th != me) return;
            st = s;
            List<g1.a_2> c = new ArrayList<>(ls);
            if (e != null) for (g1.a_2 l : c) if (!dead) l.k(e);
            for (g1.a_2 l : c) if (!dead) l.t(s);
        });
    }
}
