/*
 * Gives access to one CookieStore over the preferences that PrefsProvider supplies for a context.
 * The from method builds a new manager, and so a new store, on every call.
 */
package app.torlanix.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionManager {
    public final CookieStore cookieStore;

    private SessionManager(Context context) {
        cookieStore = new CookieStore(PrefsProvider.from(context).prefs);
    }

    public static SessionManager from(Context context) {
        return new SessionManager(context);
    }

    public static final class CookieStore {
        public final SharedPreferences cookiePrefs;

        CookieStore(SharedPreferences cookiePrefs) {
            this.cookiePrefs = cookiePrefs;
        }
    }
}
