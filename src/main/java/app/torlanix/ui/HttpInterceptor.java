/*
 * App-level interceptor: read the chain's request, optionally build another, proceed, and return
 * the response.
 */
package app.torlanix.ui;

import java.io.IOException;

public interface HttpInterceptor {
    HttpResponse intercept(Chain chain) throws IOException;

    interface Chain {
        HttpRequest request();

        HttpResponse proceed(HttpRequest request) throws IOException;
    }
}
