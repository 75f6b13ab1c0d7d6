/*
 * Runs a silent re-login. It reads the stored auth cookie value, sends it through AppLoginRequest,
 * and on a success code hands the answer's data to UserSession.
 */
package app;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.login.LoginReturnCode;

import app.torlanix.ui.ApiReturnCode;
import app.torlanix.ui.AppLoginRequest;
import app.torlanix.ui.BaseSubscriber;
import app.torlanix.ui.UserSession;

/** Logs in again by the app login with the stored auth cookie; the login client's interceptor stores the new cookies. */
public final class AutoLoginRunnable implements Runnable {
    private final WelcomePageActivity activity;

    public AutoLoginRunnable(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The default is null, so a missing auth cookie reaches AppLoginRequest as null.
        String auth = MemberStore.getInstance(activity).cookieStore.preferences.getString("com.torlanix.cookie.auth", null);
        new AppLoginRequest(auth).requestLogin(null, null, null).subscribe(new BaseSubscriber() {
            @Override
            public void onNext(Object obj) {
                LoginReturnCode result = (LoginReturnCode) obj;
                // Only API0001 counts as success. Comparing from the enum side means a null
                // ReturnCode is simply a failure, and any other code leaves the session untouched.
                if (ApiReturnCode.API0001.name().equals(result.ReturnCode)) {
                    UserSession.logIn(result.Data);
                }
            }
        });
    }
}
