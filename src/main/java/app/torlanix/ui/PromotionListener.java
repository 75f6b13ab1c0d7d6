package app.torlanix.ui;

import android.view.View;

/** Toggles the App 活動通知 switch. */
public class PromotionListener implements View.OnClickListener {
    final NotifyFragment fragment;

    PromotionListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.togglePromotion(fragment);
        fragment.refreshItems();
    }
}
