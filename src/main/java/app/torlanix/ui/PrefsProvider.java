package app.torlanix.ui;

import android.content.Context;
import android.content.SharedPreferences;

/** The stored login (cookies, login data): every class that reads the login reads this one file. */
public final class PrefsProvider {
    public final SharedPreferences prefs;

    private PrefsProvider(Context context) {
        prefs = context.getSharedPreferences("com.torlanix.login", Context.MODE_PRIVATE);
    }

    public static PrefsProvider from(Context context) {
        return new PrefsProvider(context);
    }

    /** Ends the member's session in the app: requests and web views carry no member cookies after it. */
    public static void clearLogin(Context context) {
        from(context).prefs.edit().remove("com.torlanix.cookie.auth").remove("com.torlanix.cookie.uauth")
                .remove("com.login.member.cardid").remove("com.login.member.fullname").commit();
        MainApplication.getInstance().cookieHeader = "";
        CookieHelper.clearCookies(context);
    }
}
