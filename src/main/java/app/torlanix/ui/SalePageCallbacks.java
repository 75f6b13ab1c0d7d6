/*
 * Connects a sale page list's view callbacks to ProductListFragment. It toggles the fragment's
 * progress view, opens a sale page when one is clicked, and reports opens and errors as analytics
 * events.
 */
package app.torlanix.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

final class SalePageCallbacks implements SalePageList.SalePageViewCallbacks {
    private ProductListFragment fragment;

    SalePageCallbacks(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    @Override
    public final void hideProgress() {
        // INVISIBLE keeps the progress view's space in the layout.
        this.fragment.progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showProgress() {
        this.fragment.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSalePageClicked(SalePageWrapper salePageWrapper) {
        Context context = this.fragment.getContext();
        int salePageId = salePageWrapper.salePage.getSalePageId().intValue();
        // The second argument is -1 and the entry type is Shop, so the page opens as a plain shop
        // entry.
        Bundle bundle = SalePageFragment.createArguments(salePageId, -1, ShopEntryType.Shop);
        FragmentLauncher fragmentLauncher = new FragmentLauncher();
        // The animations, fragment class and arguments are all set before launch, because launch
        // reads them from the launcher.
        fragmentLauncher.enterAnimation = R.anim.slide_right_in;
        fragmentLauncher.exitAnimation = R.anim.fade_out;
        fragmentLauncher.fragmentClass = SalePageFragment.class;
        fragmentLauncher.arguments = bundle;
        fragmentLauncher.launch(context);
        // The event is logged after the launch under the fan page category, with the sale page
        // open label.
        AnalyticsHelper.trackEvent(this.fragment.getString(R.string.ga_category_fanpage), this.fragment.getString(R.string.ga_category_salepage), this.fragment.getString(R.string.ga_label_salepage_open));
    }

    @Override
    public final void showSaleError() {
        AnalyticsHelper.trackEvent(this.fragment.getString(R.string.ga_category_fanpage), this.fragment.getString(R.string.ga_category_salepage), this.fragment.getString(R.string.ga_label_salepage_error));
    }
}
