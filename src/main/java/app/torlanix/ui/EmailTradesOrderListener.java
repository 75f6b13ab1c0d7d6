package app.torlanix.ui;

import android.view.View;

/** Toggles the e-mail 交易狀態通知 switch (logged out: opens the login screen). */
public class EmailTradesOrderListener implements View.OnClickListener {
    final NotifyFragment fragment;

    EmailTradesOrderListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.toggleEmailNotify(fragment, NotifyFragment.Step.THIRD);
        fragment.refreshItems();
    }
}
