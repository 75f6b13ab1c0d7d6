/*
 * Wraps an OkHttp request for app interceptors, exposing its method and body; Builder copies one
 * so it can be edited.
 */
package app.torlanix.ui;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class HttpRequest {
    public final String method;
    public final RequestBody body;
    final Request request;

    HttpRequest(Request request) {
        this.request = request;
        this.method = request.method();
        this.body = request.body();
    }

    public HttpRequest(Builder builder) {
        // The builder's public url is applied only here, so change it before constructing; header
        // and method edits go straight to the copied OkHttp builder.
        this(builder.builder.url(builder.url).build());
    }

    public static final class Builder {
        public HttpUrl url;
        private final Request.Builder builder;

        public Builder(HttpRequest request) {
            this.builder = request.request.newBuilder();
            this.url = request.request.url();
        }

        public Builder header(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public Builder method(String method, RequestBody body) {
            builder.method(method, body);
            return this;
        }
    }
}
