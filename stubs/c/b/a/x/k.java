// Stand-in for Volley's JsonArrayRequest (shrunk name x.k), not the real library: a GET whose
// answer is a JSON array.
package c.b.a.x;

import c.b.a.n;

import org.json.JSONArray;

public class k extends n<JSONArray> {

    public k(String url, n.b<JSONArray> listener, n.a errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected JSONArray p(String body) throws Exception {
        return new JSONArray(body);
    }
}
