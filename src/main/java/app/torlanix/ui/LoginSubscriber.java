/*
 * Handles a login response. Code API0001 logs the user in, hides loading and tells the
 * registration helper how the user registered; any other code goes to the presenter as a failure.
 */
package app.torlanix.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginSubscriber extends BaseSubscriber {
    private final LoginPresenter presenter;
    private final RegistrationType type;

    LoginSubscriber(LoginPresenter presenter) {
        // The default registration type is the app's own account.
        this(presenter, RegistrationType.TorlaNixRegist);
    }

    LoginSubscriber(LoginPresenter presenter, RegistrationType type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onNext(Object obj) {
        LoginReturnCode result = (LoginReturnCode) obj;
        if (ApiReturnCode.API0001.name().equals(result.ReturnCode)) {
            UserSession.logIn(result.Data);
            presenter.loginView.hideLoading();
            presenter.registrationHelper.onRegistered(type);
        } else {
            // A response without Data reports zero failed attempts.
            presenter.onLoginFailed(result.Data != null ? result.Data.FailedCount : 0, result.Message);
        }
    }
}
