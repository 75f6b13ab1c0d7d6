package app.torlanix.ui;

import android.content.Context;

/** The shared view of the member's login: a login is stored once its uauth cookie is. */
public final class AuthListener {
    private static final AuthListener instance = new AuthListener();

    public static AuthListener getInstance() {
        return instance;
    }

    public boolean isLoggedIn(Context context) {
        return PrefsProvider.from(context).prefs.getString("com.torlanix.cookie.uauth", null) != null;
    }
}
