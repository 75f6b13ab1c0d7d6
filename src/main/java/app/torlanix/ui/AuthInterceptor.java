/*
 * Sits in the HTTP interceptor chain and rebuilds every request with a User-Agent of the form
 * "appVer <version> <agent>". It adds a Cookie header only when a cookie string exists, then
 * proceeds with the original method and body. The cookie string is cached in
 * MainApplication.cookieHeader. While that field is empty, each request asks CookieHelper again
 * and stores the first non-empty result. A static helper matches a name to enum constants without
 * regard to case.
 */
package app.torlanix.ui;

import java.io.IOException;

public class AuthInterceptor implements HttpInterceptor {
    private MainApplication application;

    AuthInterceptor(MainApplication application) {
        this.application = application;
    }

    @Override
    public final HttpResponse intercept(HttpInterceptor.Chain chain) throws IOException {
        HttpRequest oldRequest = chain.request();
        String userAgent = UserAgentHelper.getUserAgent(this.application);
        HttpRequest newRequest;
        // When the cache is empty, buildCookieString runs once for this test and a second time
        // below to fill the cache.
        if (!this.application.cookieHeader.isEmpty() || !CookieHelper.buildCookieString(this.application).isEmpty()) {
            if (this.application.cookieHeader.isEmpty()) {
                this.application.cookieHeader = CookieHelper.buildCookieString(this.application);
            }
            HttpRequest.Builder requestBuilder = new HttpRequest.Builder(oldRequest).header("User-Agent", "appVer " + this.application.apiConfig.appVer + " " + userAgent).header("Cookie", this.application.cookieHeader).method(oldRequest.method, oldRequest.body);
            if (requestBuilder.url == null) {
                throw new IllegalStateException("url == null");
            }
            newRequest = new HttpRequest(requestBuilder);
        } else {
            HttpRequest.Builder requestBuilder = new HttpRequest.Builder(oldRequest).header("User-Agent", "appVer " + this.application.apiConfig.appVer + " " + userAgent).method(oldRequest.method, oldRequest.body);
            if (requestBuilder.url == null) {
                throw new IllegalStateException("url == null");
            }
            newRequest = new HttpRequest(requestBuilder);
        }
        return chain.proceed(newRequest);
    }

    public AuthInterceptor() {}

    /**
     * Casts each element to Enum, compares the lowercased toString values and returns the first
     * match. A null argument or no match gives null, and a non-enum element throws
     * ClassCastException.
     */
    public static <T> T findEnumByName(String name, T[] types) {
        if (name == null || types == null) {
            return null;
        }
        for (T type : types) {
            if (((Enum) type).toString().toLowerCase().equals(name.toLowerCase())) {
                return type;
            }
        }
        return null;
    }
}
