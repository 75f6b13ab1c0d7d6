/*
 * Keeps one fragment reference, fixed at construction.
 */
package app.torlanix.ui;

import android.support.v4.app.Fragment;

final class FragmentHolder {
    final Fragment fragment;

    FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
