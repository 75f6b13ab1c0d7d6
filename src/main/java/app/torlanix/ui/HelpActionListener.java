/*
 * Click handler that calls NotifyFragment.openSettingsContent with its fragment and does nothing
 * else, refreshing no rows.
 */
package app.torlanix.ui;

import android.view.View;

/** Opens the instructions (the help row). */
public class HelpActionListener implements View.OnClickListener {
    final NotifyFragment fragment;

    HelpActionListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.openSettingsContent(fragment);
    }
}
