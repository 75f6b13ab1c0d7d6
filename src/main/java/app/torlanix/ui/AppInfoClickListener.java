package app.torlanix.ui;

import android.view.View;

/** Opens the app's information (the logo and version row). */
public class AppInfoClickListener implements View.OnClickListener {
    final NotifyFragment fragment;

    AppInfoClickListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.openSettingsInfo(fragment);
    }
}
