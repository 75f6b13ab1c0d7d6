/*
 * Listener the promotion grid uses. A sale-page tap opens SalePageFragment for that page with a
 * slide-in animation, and a retry shows the spinner and re-fetches the cart through the fragment.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.salepage.SalePageShort;

final class SalePageClickListener implements PromotionViewHolder.Listener {
    private ReachQtyPromotionFragment fragment;

    SalePageClickListener(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSalePageClick(SalePageShort salePage) {
            FragmentActivity activity = fragment.getActivity();
            // The arguments carry the tapped page id, the fixed value -1 and the Shop entry type.
            Bundle args = SalePageFragment.createArguments(salePage.SalePageId, -1, ShopEntryType.Shop);
            FragmentLauncher launcher = new FragmentLauncher();
            launcher.enterAnimation = R.anim.slide_right_in;
            launcher.exitAnimation = R.anim.fade_out;
            launcher.fragmentClass = SalePageFragment.class;
            launcher.arguments = args;
            // Animations, class and arguments must all be set on the launcher before launch reads
            // them.
            launcher.launch(activity);

    }

    @Override
    public final void onRetry() {
        ReachQtyPromotionFragment.showProgressAndFetchCart(fragment);
    }
}
