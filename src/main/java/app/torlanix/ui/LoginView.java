package app.torlanix.ui;

/** What the login presenter shows on the login screen. */
public interface LoginView {
    void showLoading();

    void hideLoading();

    void showPasswordEmpty();

    void showAccountLocked();

    void showLoginError(String message);

    void showMessage(String message);

    /** The outcome of a step that ends the screen, such as a sent verification code. */
    void showResult(String message);
}
