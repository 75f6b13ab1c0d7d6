/*
 * Receives the auth outcome so a screen can finish or reset.
 */
package app.torlanix.ui;

public interface LoginResultHandler {
    void onAuthResult(AuthListener authListener);
}
