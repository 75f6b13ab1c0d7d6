/*
 * Passes each request on, then copies the values of the AUTH and uAUTH cookies from the response's
 * Set-Cookie headers into preferences.
 */
package app.torlanix.ui;

import android.content.SharedPreferences;

import java.io.IOException;
import java.net.HttpCookie;

public final class LoginInterceptor implements HttpInterceptor {
    private final MainApplication application;

    LoginInterceptor(MainApplication application) {
        this.application = application;
    }

    @Override
    public HttpResponse intercept(Chain chain) throws IOException {
        HttpResponse response = chain.proceed(chain.request());
        SharedPreferences.Editor editor = PrefsProvider.from(application).prefs.edit();
        // Stays false when neither cookie is present, so other responses write nothing and leave
        // the cached header alone.
        boolean stored = false;
        for (String header : response.response.headers("Set-Cookie")) {
            // One header may hold several cookies; a later match overwrites an earlier value under
            // the same key.
            for (HttpCookie cookie : HttpCookie.parse(header)) {
                if ("AUTH".equals(cookie.getName())) {
                    editor.putString("com.torlanix.cookie.auth", cookie.getValue());
                    stored = true;
                } else if ("uAUTH".equals(cookie.getName())) {
                    editor.putString("com.torlanix.cookie.uauth", cookie.getValue());
                    stored = true;
                }
            }
        }
        if (stored) {
            // commit writes synchronously, before the cached header is reset.
            editor.commit();
            // AuthInterceptor builds the header again from the new cookies.
            application.cookieHeader = "";
        }
        return response;
    }
}
