// Stand-in for Volley's Request (shrunk name n), not the real library: a URL, an optional body
// (POST when set), the answer and error listeners, and whether the answer may be cached.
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
    final String body;
    final b<T> listener;
    final a errorListener;
    boolean cache = true;

    protected n(String url, String body, b<T> listener, a errorListener) {
        this.url = url;
        this.body = body;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Whether the answer may be kept in the queue's cache. */
    public void T(boolean cache) {
        this.cache = cache;
    }

    /** Turns the answer's body into the result; runs off the main thread. */
    protected abstract T p(String body) throws Exception;
}
