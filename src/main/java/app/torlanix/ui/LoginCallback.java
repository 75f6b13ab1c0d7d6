package app.torlanix.ui;

/** What the login screen asks of its presenter. */
public interface LoginCallback {
    void login(String account, String password);

    void checkAccount(String account);

    void onLoginFailed(int failedCount, String message);
}
