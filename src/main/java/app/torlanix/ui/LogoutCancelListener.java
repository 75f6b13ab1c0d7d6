/*
 * Dialog button listener that dismisses the dialog and does nothing else.
 */
package app.torlanix.ui;

import android.content.DialogInterface;

public class LogoutCancelListener implements DialogInterface.OnClickListener {

    LogoutCancelListener(NotifyFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
