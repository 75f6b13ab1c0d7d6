/*
 * Session reset for the home screen: commits a cleared preferences file, clears stored cookies and
 * resets the application's cookie header, while both registration hooks do nothing.
 */
package app.torlanix.ui;

import android.content.Context;

public final class HomeAuthHandler implements AuthHandler {

    @Override
    public void clearSession(Context context) {
        PrefsProvider.from(context).prefs.edit().clear().commit();
        CookieHelper.clearCookies(context);
        MainApplication.getInstance().cookieHeader = "";
    }

    // Home shows nothing of its own after a registration.
    @Override
    public void onFacebookRegist() {
    }

    @Override
    public void onTorlaNixRegist() {
    }
}
