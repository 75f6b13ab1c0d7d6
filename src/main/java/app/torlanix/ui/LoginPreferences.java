package app.torlanix.ui;

import android.content.Context;
import android.content.SharedPreferences;

/** The member's stored login data. */
public final class LoginPreferences {
    public final SharedPreferences prefs;

    public LoginPreferences(Context context) {
        prefs = PrefsProvider.from(context).prefs;
    }
}
