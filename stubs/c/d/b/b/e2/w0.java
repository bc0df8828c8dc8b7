// Stand-in for ExoPlayer's TrackGroupArray (shrunk name e2.w0), not the real library: an empty type for the listener.
package c.d.b.b.e2;

public class w0 {
}
