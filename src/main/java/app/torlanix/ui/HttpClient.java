/*
 * An OkHttpClient whose interceptors() returns its own list: the given OkHttp interceptors first,
 * then one adapter per app HttpInterceptor, kept in list order.
 */
package app.torlanix.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class HttpClient extends OkHttpClient {
    private final List<Interceptor> interceptors = new ArrayList<Interceptor>();

    HttpClient(List<Interceptor> first, List<HttpInterceptor> interceptors) {
        this.interceptors.addAll(first);
        for (final HttpInterceptor interceptor : interceptors) {
            this.interceptors.add(new Interceptor() {
                @Override
                public Response intercept(final Interceptor.Chain chain) throws IOException {
                    return interceptor.intercept(new HttpInterceptor.Chain() {
                        @Override
                        public HttpRequest request() {
                            // Each call wraps the chain's current request in a fresh HttpRequest.
                            return new HttpRequest(chain.request());
                        }

                        @Override
                        public HttpResponse proceed(HttpRequest request) throws IOException {
                            // Unwraps to the OkHttp request, proceeds, and wraps the answer so the
                            // app interceptor can return it; the .response below unwraps it again.
                            return new HttpResponse(chain.proceed(request.request));
                        }
                    }).response;
                }
            });
        }
    }

    @Override
    public List<Interceptor> interceptors() {
        return interceptors;
    }
}
