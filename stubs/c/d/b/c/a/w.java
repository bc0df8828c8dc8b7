// Stand-in for Google Mobile Ads' VideoOptions (shrunk name w) and its builder a_2, not the real SDK: holds nothing.
package c.d.b.c.a;

public class w {
    public static class a_2 {
        public void b(boolean startMuted) {
        }

        public w a() {
            return new w();
        }
    }
}
