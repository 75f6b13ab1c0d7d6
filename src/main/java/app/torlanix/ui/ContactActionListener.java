package app.torlanix.ui;

import android.view.View;

/** Opens the customer service page (the contact row). */
public class ContactActionListener implements View.OnClickListener {
    final NotifyFragment fragment;

    ContactActionListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.openServicePage(fragment);
    }
}
