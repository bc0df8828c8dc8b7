// Stand-in for ExoPlayer's PlaybackParameters (shrunk name d1), not the real library: an empty type for the listener.
package c.d.b.b;

public class d1 {
}
