/*
 * Calls NotifyFragment.toggleEcoupon, then refreshes the fragment's rows so the list shows the
 * toggled setting.
 */
package app.torlanix.ui;

import android.view.View;

/** Toggles the App 電子折價券通知 switch. */
public class EcouponListener implements View.OnClickListener {
    final NotifyFragment fragment;

    EcouponListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.toggleEcoupon(fragment);
        fragment.refreshItems();
    }
}
