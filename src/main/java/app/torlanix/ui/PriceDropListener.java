/*
 * Click handler for the price-drop switch: flips that setting on the fragment, then redraws its
 * list.
 */
package app.torlanix.ui;

import android.view.View;

public class PriceDropListener implements View.OnClickListener {
    final NotifyFragment fragment;

    PriceDropListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The toggle runs before refreshItems so the redrawn row shows the new value.
        NotifyFragment.togglePriceDrop(fragment);
        fragment.refreshItems();
    }
}
