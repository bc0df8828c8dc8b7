// Stand-in for ExoPlayer's TrackSelectionArray (shrunk name g2.k), not the real library: an empty type for the listener.
package c.d.b.b.g2;

public class k {
}
