/*
 * Gives a dialog button a listener whose onClick ignores both the dialog and the button index, so
 * pressing it runs nothing.
 */
package app.torlanix.ui;

import android.content.DialogInterface;

/**
 * An OnClickListener that does nothing.
 */
final class DialogNoopListener implements DialogInterface.OnClickListener {
    private HomeActivity owner;
    DialogNoopListener(HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
