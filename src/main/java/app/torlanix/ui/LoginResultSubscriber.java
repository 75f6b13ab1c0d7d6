/*
 * Handles the account check result for LoginPresenter by branching on the return code. API3151 and
 * API3154 request a ResetPassword verification code, with API3154 first marking a reset as
 * required. API3159 hides loading and shows the server message. API3152, any other code, and a
 * null result trigger no call here.
 */
package app.torlanix.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

final class LoginResultSubscriber extends BaseSubscriber {
    private LoginPresenter presenter;

    LoginResultSubscriber(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void onNext(Object obj) {
        LoginReturnCode loginReturnCode = (LoginReturnCode) obj;
        LoginPresenter loginPresenter = this.presenter;
        if (loginReturnCode != null) {
            if ("API3151".equals(loginReturnCode.ReturnCode)) {
                TorlaNixApiClient.sendVerificationCode("ResetPassword").subscribe(new ResetPasswordSubscriber(loginPresenter));
            } else if ("API3152".equals(loginReturnCode.ReturnCode)) {
                return;
            } else {
                if ("API3154".equals(loginReturnCode.ReturnCode)) {
                    // resetRequired is set before the request goes out, so ResetPasswordSubscriber
                    // can see that this path demands a reset.
                    loginPresenter.resetRequired = true;
                    TorlaNixApiClient.sendVerificationCode("ResetPassword").subscribe(new ResetPasswordSubscriber(loginPresenter));
                } else if ("API3159".equals(loginReturnCode.ReturnCode)) {
                    loginPresenter.loginView.hideLoading();
                    loginPresenter.loginView.showMessage(loginReturnCode.Message);
                }
            }
        }
    }
}
