package app.torlanix.ui;

/** Answers the end of a login dialog with the shared login state. */
public interface LoginResultHandler {
    void onAuthResult(AuthListener authListener);
}
