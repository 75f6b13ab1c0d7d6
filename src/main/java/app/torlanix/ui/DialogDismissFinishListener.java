package app.torlanix.ui;

import android.content.DialogInterface;

final class DialogDismissFinishListener implements DialogInterface.OnClickListener {
    private ResultPage owner;

    DialogDismissFinishListener(ResultPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before ResultPage.finishPage runs for the stored page.
        dialog.dismiss();
        ResultPage.finishPage(this.owner);
    }
}
