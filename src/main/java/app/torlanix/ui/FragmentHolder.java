package app.torlanix.ui;

import android.support.v4.app.Fragment;

/** The fragment that a dialog's listener acts on. */
final class FragmentHolder {
    final Fragment fragment;

    FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
