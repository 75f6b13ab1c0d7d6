/*
 * Switches the LoginForm password field between unmasked and masked text on each click. It unmasks
 * when the current inputType is 129 or 19 and masks otherwise.
 */
package app.torlanix.ui;

import android.view.View;

final class PasswordToggleListener implements View.OnClickListener {
    private LoginForm host;

    PasswordToggleListener(LoginForm host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int inputType = this.host.passwordInput.inputType;
        if ((inputType == 129) || (inputType == 19)) {
            this.host.passwordInput.setTextNoMask();
        } else {
            this.host.passwordInput.setTextMask();
        }
    }
}
