/*
 * Hosts the login screen: it builds the screen and its presenter, makes the screen the session's
 * auth handler while open, and wires the account field, the password login button and the Facebook
 * button to the presenter. The Facebook result goes to a LoginSubscriber tagged as a Facebook
 * registration. On destroy the previous handler is restored only if this screen is still the
 * current one, so a handler set by a later screen is kept.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;

public class LoginActivity extends BasePresenter {
    LoginScreen screen;
    LoginPresenter presenter;
    private AuthHandler previousHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The screen comes first because the presenter takes it.
        screen = new LoginScreen(this);
        presenter = new LoginPresenter(this, screen);
        // While the screen is open, the session's events go to it.
        previousHandler = UserSession.getInstance().authHandler;
        UserSession.getInstance().authHandler = screen;
        screen.accountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Runs on any editor action, such as the keyboard's done key; returning false lets
                // the default action still happen.
                presenter.checkAccount(view.getText().toString());
                return false;
            }
        });
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.login(screen.accountInput.getText().toString(), screen.passwordInput.getText().toString());
            }
        });
        findViewById(R.id.login_facebook_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccessToken token = AccessToken.getCurrentAccessToken();
                // Loading shows before the request so it covers the wait for the answer.
                screen.showLoading();
                new ThirdPartyLoginRequest().requestLogin(token.getUserId(), token.getToken(), "Facebook")
                        .subscribe(new LoginSubscriber(presenter, RegistrationType.FacebookRegist));
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (UserSession.getInstance().authHandler == screen) {
            UserSession.getInstance().authHandler = previousHandler;
        }
        super.onDestroy();
    }

    /**
     * Called after each registration step; it finishes with RESULT_OK only once every part is
     * ready, so earlier calls do nothing. helper.context must be an Activity, or the cast throws
     * ClassCastException.
     */
    static void finishIfReady(RegistrationHelper helper) {
        if (RegistrationHelper.isAllDataReady(helper)) {
            ((Activity) helper.context).setResult(RESULT_OK);
            ((Activity) helper.context).finish();
        }
    }
}
