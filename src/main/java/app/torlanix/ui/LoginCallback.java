/*
 * Login actions a screen sends to its presenter, plus failure reporting.
 */
package app.torlanix.ui;

public interface LoginCallback {
    void login(String account, String password);

    void checkAccount(String account);

    void onLoginFailed(int failedCount, String message);
}
