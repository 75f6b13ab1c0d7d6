package app.torlanix.ui;

import android.content.Context;

/** Answers the member's session events: logout and the two kinds of registration. */
public interface AuthHandler {
    void clearSession(Context context);

    void onFacebookRegist();

    void onTorlaNixRegist();
}
