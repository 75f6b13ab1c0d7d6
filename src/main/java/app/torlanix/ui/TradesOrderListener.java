package app.torlanix.ui;

import android.view.View;

/** Toggles the App 交易狀態通知 switch. */
public class TradesOrderListener implements View.OnClickListener {
    final NotifyFragment fragment;

    TradesOrderListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.toggleTradesOrder(fragment);
        fragment.refreshItems();
    }
}
