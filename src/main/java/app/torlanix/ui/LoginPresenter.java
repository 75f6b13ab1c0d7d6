/*
 * Presenter behind the login screen. login and checkAccount both show loading, record which mode
 * is active in accountCheckMode, and send an API request. They hand the result to a subscriber
 * that calls back into this presenter and its view. onLoginFailed turns a failure count into
 * either an account-locked screen or an error message.
 */
package app.torlanix.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.retrofit.TorlaNixApiClient;

public final class LoginPresenter implements LoginCallback {
    boolean accountCheckMode;
    boolean resetRequired;
    RegistrationHelper registrationHelper;
    LoginView loginView;
    private final String resetPasswordAction = "ResetPassword";
    private Context context;
    private final int maxAttempts = 5;

    public LoginPresenter(FragmentActivity fragmentActivity, LoginScreen loginScreen) {
        this.context = fragmentActivity;
        this.loginView = loginScreen;
        this.registrationHelper = new RegistrationHelper(fragmentActivity, loginScreen);
    }

    @Override
    public final void login(String account, String password) {
        this.loginView.showLoading();
        this.accountCheckMode = false;
        // Loading is shown before this check, so the empty-password path must hide it again; a
        // password made only of spaces counts as empty.
        if (password == null || "".equals(password.trim())) {
            this.loginView.hideLoading();
            this.loginView.showPasswordEmpty();
            return;
        }
        // The shop id stays -1 unless the session already has login info, in which case 1457 is
        // sent.
        int shopId = -1;
        if (UserSession.getInstance().loginInfo != null) {
            shopId = 1457;
        }
        UserSession session = UserSession.getInstance();
        // The session's token is passed only when login info exists; otherwise null goes to the
        // API.
        TorlaNixApiClient.loginTorlaNixMember(account, password, shopId, "AndroidApp", "Mobile", session.loginInfo != null ? session.loginInfo.getToken() : null).subscribe(new LoginSubscriber(this));
    }

    @Override
    public final void checkAccount(String account) {
        this.loginView.showLoading();
        this.accountCheckMode = true;
        int shopId = -1;
        if (UserSession.getInstance().loginInfo != null) {
            shopId = 1457;
        }
        TorlaNixApiClient.checkAccount(account, shopId).subscribe(new LoginResultSubscriber(this));
    }

    @Override
    public final void onLoginFailed(int failedCount, String message) {
        this.loginView.hideLoading();
        // With maxAttempts at 5, a failure count of 5 or more shows the locked screen, while a
        // count of 4 still shows the server message.
        if (failedCount >= maxAttempts) {
            this.loginView.showAccountLocked();
        } else {
            this.loginView.showLoginError(message);
        }
    }
}
