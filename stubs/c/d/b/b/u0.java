// Stand-in for ExoPlayer's MediaItem (shrunk name u0), not the real library: just the URL it was made from.
package c.d.b.b;

public class u0 {
    public final String a;

    private u0(String url) {
        a = url;
    }

    public static u0 c(String url) {
        return new u0(url);
    }
}
