package app.torlanix.ui;

import android.content.Context;

/** Home's answers to the member's session events. */
public final class HomeAuthHandler implements AuthHandler {

    /** Forgets the stored login and its cookies. */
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
