package app.torlanix.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored login: the member's cookies (com.torlanix.cookie.auth, ...uauth) and login data.
 * Every class that reads the login reads this one file.
 */
public final class PrefsProvider {
    public static final String FILE = "com.torlanix.login";
    public final SharedPreferences prefs;

    private PrefsProvider(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static PrefsProvider from(Context context) {
        return new PrefsProvider(context);
    }
}
