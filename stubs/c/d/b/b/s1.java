// Stand-in for ExoPlayer's Timeline (shrunk name s1), not the real library: an empty type for the listener.
package c.d.b.b;

public class s1 {
}
