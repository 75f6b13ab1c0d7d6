package app.torlanix.ui;

import android.view.View;

/** Opens the app's information (the logo and version row). */
public class ClickListener implements View.OnClickListener {
    final NotifyFragment fragment;

    ClickListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.openSettingsInfo(fragment);
    }
}
