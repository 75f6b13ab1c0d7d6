/*
 * Clears the notify fragment's cache through a static helper when the view is clicked.
 */
package app.torlanix.ui;

import android.view.View;

public class NotifyActionListener implements View.OnClickListener {
    final NotifyFragment fragment;

    NotifyActionListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.clearCache(fragment);
    }
}
