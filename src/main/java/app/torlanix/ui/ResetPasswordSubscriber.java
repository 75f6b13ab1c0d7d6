/*
 * Handles the answer to a password-reset request by hiding the loading state and showing the
 * server's message.
 */
package app.torlanix.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class ResetPasswordSubscriber extends BaseSubscriber {
    private final LoginPresenter presenter;

    ResetPasswordSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object obj) {
        presenter.loginView.hideLoading();
        // The answer must be a LoginReturnCode, or the cast throws.
        presenter.loginView.showResult(((LoginReturnCode) obj).Message);
    }
}
