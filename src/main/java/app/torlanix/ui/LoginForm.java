/*
 * Looks up the login layout's account field, password field and loading view, and wires the
 * password toggle. The activity's content view must already hold these ids, because the lookups
 * happen in the constructor.
 */
package app.torlanix.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

class LoginForm {
    final FragmentActivity activity;
    final EditText accountInput;
    final PasswordInput passwordInput;
    final View loading;

    LoginForm(FragmentActivity activity) {
        this.activity = activity;
        accountInput = (EditText) activity.findViewById(R.id.login_account_input);
        passwordInput = (PasswordInput) activity.findViewById(R.id.login_password_input);
        loading = activity.findViewById(R.id.login_loading);
        activity.findViewById(R.id.login_password_toggle).setOnClickListener(new PasswordToggleListener(this));
    }
}
