package app.torlanix.ui;

import java.io.IOException;

/** Observes and rewrites the requests of an HttpClient. */
public interface HttpInterceptor {
    HttpResponse intercept(Chain chain) throws IOException;

    interface Chain {
        HttpRequest request();

        HttpResponse proceed(HttpRequest request) throws IOException;
    }
}
