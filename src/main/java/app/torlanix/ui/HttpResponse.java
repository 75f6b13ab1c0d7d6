/*
 * Carries an OkHttp response between app interceptors and the OkHttp chain.
 */
package app.torlanix.ui;

import okhttp3.Response;

public final class HttpResponse {
    final Response response;

    HttpResponse(Response response) {
        this.response = response;
    }
}
