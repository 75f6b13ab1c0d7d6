/*
 * Callbacks for clearing a session and for the two registration paths.
 */
package app.torlanix.ui;

import android.content.Context;

public interface AuthHandler {
    void clearSession(Context context);

    void onFacebookRegist();

    void onTorlaNixRegist();
}
