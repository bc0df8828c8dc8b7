// Stand-in for Volley's JsonObjectRequest (shrunk name x.l), not the real library: a GET whose
// answer is a JSON object (the app sends no body).
package c.b.a.x;

import c.b.a.n;

import org.json.JSONObject;

public class l extends n<JSONObject> {

    public l(String url, JSONObject body, n.b<JSONObject> listener, n.a errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected JSONObject p(String body) throws Exception {
        return new JSONObject(body);
    }
}
