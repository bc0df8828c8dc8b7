// Stand-in for Volley's VolleyError (shrunk name u), not the real library: an HTTP error status,
// an I/O failure or an unparsable body, handed to the error listener.
package c.b.a;

public class u extends Exception {

    public u(String message, Throwable cause) {
        super(message, cause);
    }
}
