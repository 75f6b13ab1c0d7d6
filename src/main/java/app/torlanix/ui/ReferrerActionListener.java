package app.torlanix.ui;

import android.view.View;

/** Opens the app's store page to rate it (the rate row). */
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
