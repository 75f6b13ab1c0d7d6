/*
 * Gives LoginForm the login view's feedback: a loading indicator, short toasts, and dialogs for a
 * locked account or a server error. As the session's auth handler, it ends the activity with
 * RESULT_OK when the listener reports a logged-in user, and otherwise empties the password field.
 * It also clears cookies when asked and records an analytics event for each registration type.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;

final class LoginScreen extends LoginForm implements LoginView, AuthHandler, LoginResultHandler {

    LoginScreen(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showPasswordEmpty() {
        // A toast, not a dialog, so the user can type the password at once.
        MessageHelper.show(activity.getString(R.string.login_password_empty), activity);
    }

    @Override
    public void showAccountLocked() {
        new AlertDialog.Builder(activity).setMessage(R.string.login_account_locked)
                .setPositiveButton(R.string.login_ok, new DialogDismissBackListener(this)).show();
    }

    @Override
    public void showLoginError(String message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.login_ok, new DismissDialogClickListener(this)).show();
    }

    @Override
    public void showMessage(String message) {
        MessageHelper.show(message, activity);
    }

    @Override
    public void showResult(String message) {
        // Results open in their own page rather than in a dialog on this screen.
        new ResultPage(activity).show(message);
    }

    @Override
    public void onAuthResult(AuthListener authListener) {
        if (authListener.isLoggedIn(activity)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // Only the password is cleared, so the account stays filled in for a retry.
            passwordInput.setText("");
        }
    }

    @Override
    public void clearSession(Context context) {
        // Clearing is delegated to CookieHelper with the caller's context.
        CookieHelper.clearCookies(context);
    }

    @Override
    public void onFacebookRegist() {
        AnalyticsTracker.trackEvent("ui_action", "login", "Facebook");
    }

    @Override
    public void onTorlaNixRegist() {
        AnalyticsTracker.trackEvent("ui_action", "login", "TorlaNix");
    }
}
