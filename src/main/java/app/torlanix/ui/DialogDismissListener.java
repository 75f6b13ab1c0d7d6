/*
 * Dialog button handler held for a NoticeView that only dismisses the dialog, whatever button was
 * pressed.
 */
package app.torlanix.ui;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    private NoticeView owner;

    DialogDismissListener(NoticeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
