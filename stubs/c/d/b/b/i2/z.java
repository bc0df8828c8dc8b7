// Stand-in for ExoPlayer's HttpDataSource (shrunk name i2.z), not the real library: only its
// InvalidResponseCodeException c_2, an IOException whose message carries the HTTP status.
package c.d.b.b.i2;

import java.io.IOException;

public class z {
    public static class c_2 extends IOException {
        public c_2(int code) {
            super("Response code: " + code);
        }
    }
}
