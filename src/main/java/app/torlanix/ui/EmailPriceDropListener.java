package app.torlanix.ui;

import android.view.View;

/** Toggles the e-mail 降價通知 switch (logged out: opens the login screen). */
public class EmailPriceDropListener implements View.OnClickListener {
    final NotifyFragment fragment;

    EmailPriceDropListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.toggleEmailNotify(fragment, NotifyFragment.Step.SECOND);
        fragment.refreshItems();
    }
}
