/*
 * Wraps the shared preferences from PrefsProvider in a CookieStore, so callers read stored login
 * values through cookieStore.preferences.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import app.torlanix.ui.PrefsProvider;

/** The member's stored login; cookieStore.preferences is the stored login's file. */
public final class MemberStore {
    public final CookieStore cookieStore;

    private MemberStore(Context context) {
        cookieStore = new CookieStore(PrefsProvider.from(context).prefs);
    }

    /**
     * Each call builds a new instance; nothing is cached here.
     */
    public static MemberStore getInstance(Context context) {
        return new MemberStore(context);
    }

    public static final class CookieStore {
        public final SharedPreferences preferences;

        /**
         * Package-private, so only MemberStore creates these wrappers.
         */
        CookieStore(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
