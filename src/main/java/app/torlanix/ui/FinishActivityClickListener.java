package app.torlanix.ui;

import android.content.DialogInterface;

/**
 * Finishes the host activity when the dialog button is clicked.
 */
final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    private FragmentHolder holder;

    FinishActivityClickListener(FragmentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Requires the fragment to be attached, since getActivity() returns null once it is
        // detached.
        this.holder.fragment.getActivity().finish();
    }
}
