package app.torlanix.ui;

import android.content.DialogInterface;

/**
 * Dismisses the dialog and reports the result to the handler when clicked.
 */
final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    private LoginResultHandler listener;

    DismissDialogClickListener(LoginResultHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the result is reported. Every button reports the same
        // shared AuthListener instance.
        dialog.dismiss();
        this.listener.onAuthResult(AuthListener.getInstance());
    }
}
