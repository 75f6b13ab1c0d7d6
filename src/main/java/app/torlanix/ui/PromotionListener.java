/*
 * Click handler for the promotion switch: flips that setting on the fragment, then redraws its
 * list.
 */
package app.torlanix.ui;

import android.view.View;

public class PromotionListener implements View.OnClickListener {
    final NotifyFragment fragment;

    PromotionListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The toggle runs before refreshItems so the redrawn row shows the new value.
        NotifyFragment.togglePromotion(fragment);
        fragment.refreshItems();
    }
}
