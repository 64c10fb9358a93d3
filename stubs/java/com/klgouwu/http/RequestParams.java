// Stand-in for the klgouwu HTTP library (types only): a request's URL.
package com.klgouwu.http;

public class RequestParams {
    private final String uri;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
