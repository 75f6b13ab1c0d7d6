package app.torlanix.ui;

import android.view.View;

/** Toggles the e-mail 活動通知 switch (logged out: opens the login screen). */
public class EmailPromotionListener implements View.OnClickListener {
    final NotifyFragment fragment;

    EmailPromotionListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.toggleEmailNotify(fragment, NotifyFragment.Step.FIRST);
        fragment.refreshItems();
    }
}
