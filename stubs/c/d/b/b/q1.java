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
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<g1.a_2> listeners = new ArrayList<>();
    private u0 mediaItem;
    private int playbackState = 1;
    private volatile boolean play, dead;
    private volatile Thread fetchThread;
    private volatile HttpURLConnection con;

    public static class b_2 {
        /**
         * The context is ignored here, while the real ExoPlayer builder uses it to create the
         * player's renderers.
         */
        public b_2(Context context) {
        }

        public q1 u() {
            return new q1();
        }
    }

    public void a0(g1.a_2 listener) {
        listeners.add(listener);
    }

    public void u(u0 media) {
        mediaItem = media;
    }

    public void Q0() {
        if (dead || mediaItem == null) return;
        if (fetchThread != null) fetchThread.interrupt();
        String url = mediaItem.a;
        Thread thread = new Thread(() -> fetch(url));
        thread.setDaemon(true);
        fetchThread = thread;
        post(thread, 2, null);
        thread.start();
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
        if (fetchThread != null) fetchThread.interrupt();
        if (con != null) con.disconnect();
    }

    public boolean isPlaying() {
        return play && playbackState == 3;
    }

    private void fetch(String url) {
        Thread fetcher = Thread.currentThread();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            con = connection;
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) throw new z.c_2(code);
            post(fetcher, 3, null);
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // Reading the whole response while playing counts as playback here, so ended comes
                // as soon as the last byte is read; the real player reports ended only after
                // playing the media through.
                do {
                    synchronized (this) {
                        while (!play && !dead) wait();
                    }
                    if (dead || fetchThread != fetcher) return;
                } while (in.read(buffer) >= 0);
            }
            post(fetcher, 4, null);
        } catch (IOException e) {
            post(fetcher, 1, new m0(e));
        } catch (InterruptedException e) {
            // superseded or released
        }
    }

    private void post(Thread fetcher, int state, m0 error) {
        handler.post(() -> {
            if (dead || fetchThread != fetcher) return;
            playbackState = state;
            List<g1.a_2> snapshot = new ArrayList<>(listeners);
            if (error != null) for (g1.a_2 listener : snapshot) if (!dead) listener.k(error);
            for (g1.a_2 listener : snapshot) if (!dead) listener.t(state);
        });
    }
}
