package app.torlanix.ui;

import android.content.DialogInterface;

/** Keeps the member logged in. */
public class LogoutCancelListener implements DialogInterface.OnClickListener {
    final NotifyFragment fragment;

    LogoutCancelListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
