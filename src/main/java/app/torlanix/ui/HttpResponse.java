package app.torlanix.ui;

import okhttp3.Response;

/** An HTTP response as the interceptors see it. */
public final class HttpResponse {
    final Response response;

    HttpResponse(Response response) {
        this.response = response;
    }
}
