package app.torlanix.ui;

import android.view.View;

/** Toggles the App 降價通知 switch. */
public class PriceDropListener implements View.OnClickListener {
    final NotifyFragment fragment;

    PriceDropListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.togglePriceDrop(fragment);
        fragment.refreshItems();
    }
}
