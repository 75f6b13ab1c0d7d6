/*
 * Dialog click listener that finishes its HomeActivity whichever button was pressed, since the
 * which index is ignored.
 */
package app.torlanix.ui;

import android.content.DialogInterface;

final class DialogFinishListener implements DialogInterface.OnClickListener {
    private HomeActivity activity;

    DialogFinishListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
