/*
 * On click, toggles the fragment's trades order setting and then refreshes its items.
 */
package app.torlanix.ui;

import android.view.View;

public class TradesOrderListener implements View.OnClickListener {
    final NotifyFragment fragment;

    TradesOrderListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The toggle must come first so the refresh shows the new state.
        NotifyFragment.toggleTradesOrder(fragment);
        fragment.refreshItems();
    }
}
