/*
 * Click handler that starts the fragment's external intent for the referrer entry.
 */
package app.torlanix.ui;

import android.view.View;

public class ReferrerActionListener implements View.OnClickListener {
    final NotifyFragment fragment;

    ReferrerActionListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.startExternalIntent(fragment);
    }
}
