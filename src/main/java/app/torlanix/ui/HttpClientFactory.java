/*
 * Assembles an HttpClient, putting a URL-rewriting interceptor ahead of all others only when
 * AppSettings.localServer is set.
 */
package app.torlanix.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Builds the app's HTTP clients: the auth interceptor first, then the given ones. */
public final class HttpClientFactory {

    public static HttpClient create(ApiConfig config, AuthInterceptor authInterceptor, List extraInterceptors) {
        List<Interceptor> first = new ArrayList<Interceptor>();
        if (AppSettings.localServer != null) {
            first.add(new LocalServerInterceptor(AppSettings.localServer));
        }
        List<HttpInterceptor> interceptors = new ArrayList<HttpInterceptor>();
        interceptors.add(authInterceptor);
        // This is a raw list, so every element must be an HttpInterceptor, or the loop in the
        // HttpClient constructor throws ClassCastException.
        interceptors.addAll(extraInterceptors);
        return new HttpClient(first, interceptors);
    }

    /** Sends every request to the local server named by AppSettings, keeping its path. */
    static final class LocalServerInterceptor implements Interceptor {
        private final String host;
        private final int port;

        LocalServerInterceptor(String server) {
            // Splits at the last colon, so "devbox:8080" gives host "devbox" and port 8080; the
            // string needs a colon and a numeric port, or this throws.
            int colon = server.lastIndexOf(':');
            host = server.substring(0, colon);
            port = Integer.parseInt(server.substring(colon + 1));
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The scheme becomes http and the host and port are replaced; the path and query stay
            // as they were.
            HttpUrl url = request.url().newBuilder().scheme("http").host(host).port(port).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
