package app;

import android.content.Context;
import android.content.SharedPreferences;

import app.torlanix.ui.PrefsProvider;

/** The member's user id as the member step last answered it ("" for a guest). */
public final class MemberSession {
    private final SharedPreferences prefs;

    public MemberSession(Context context) {
        prefs = PrefsProvider.from(context).prefs;
    }

    public String getUserId() {
        return prefs.getString("com.login.member.userid", "");
    }

    public void setUserId(String userId) {
        prefs.edit().putString("com.login.member.userid", userId).apply();
    }
}
