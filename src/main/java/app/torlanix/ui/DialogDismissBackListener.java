/*
 * Dialog button handler that dismisses the dialog, whichever button was pressed, and then runs the
 * back-press handling of the LoginForm's activity.
 */
package app.torlanix.ui;

import android.content.DialogInterface;

final class DialogDismissBackListener implements DialogInterface.OnClickListener {
    private LoginForm host;

    DialogDismissBackListener(LoginForm host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.host.activity.onBackPressed();
    }
}
