// Stand-in for Glide's RequestManager, not the real library: starts a request for a URL.
package com.bumptech.glide;

public class RequestManager {

    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
