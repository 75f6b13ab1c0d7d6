/*
 * On the dialog's cancel button, lets the promotion fragment run its leaving step, then pops it
 * off the back stack.
 */
package app.torlanix.ui;

import android.content.DialogInterface;

/** Leaves the promotion screen instead of retrying. */
final class DialogCancelListener implements DialogInterface.OnClickListener {
    private final ReachQtyPromotionFragment fragment;

    DialogCancelListener(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onLeave();
        fragment.getFragmentManager().popBackStack();
    }
}
