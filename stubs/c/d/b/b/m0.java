// Stand-in for ExoPlayer's ExoPlaybackException (shrunk name m0), not the real library: a source error
// (type c_4 == 0) whose cause h() is the IOException that stopped the fetch.
package c.d.b.b;

import java.io.IOException;

public class m0 extends Exception {
    public final int c_4 = 0;

    public m0(IOException cause) {
        super(cause);
    }

    public IOException h() {
        return (IOException) getCause();
    }
}
