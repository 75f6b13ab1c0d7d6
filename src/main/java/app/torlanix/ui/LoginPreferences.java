/*
 * Gives login code the SharedPreferences that PrefsProvider supplies for a context.
 */
package app.torlanix.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class LoginPreferences {
    public final SharedPreferences prefs;

    public LoginPreferences(Context context) {
        prefs = PrefsProvider.from(context).prefs;
    }
}
