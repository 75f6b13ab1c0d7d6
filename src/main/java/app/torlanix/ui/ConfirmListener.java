package app.torlanix.ui;

import android.content.DialogInterface;

/** Positive button of the finish-page dialog: leaves the cart screen, the order being placed. */
final class ConfirmListener implements DialogInterface.OnClickListener {
    private final BrowserFragment fragment;

    ConfirmListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
