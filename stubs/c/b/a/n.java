// Stand-in for Volley's Request (shrunk name n), not the real library: a URL and the answer and
// error listeners.
package c.b.a;

public abstract class n<T> {

    /** Gets the parsed answer, on the main looper. */
    public interface b<T> {
        void a(T response);
    }

    /** Gets the error, on the main looper. */
    public interface a {
        void b(u error);
    }

    final String url;
    final b<T> listener;
    final a errorListener;

    protected n(String url, b<T> listener, a errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Whether the answer may be cached; this stand-in caches nothing, so it changes nothing. */
    public void T(boolean cache) {
    }

    /** Turns the answer's body into the result; runs off the main thread. */
    protected abstract T p(String body) throws Exception;
}
