/*
 * Display actions the login presenter asks of its screen; LoginScreen implements them.
 */
package app.torlanix.ui;

public interface LoginView {
    void showLoading();

    void hideLoading();

    void showPasswordEmpty();

    void showAccountLocked();

    void showLoginError(String message);

    void showMessage(String message);

    void showResult(String message);
}
