package app.torlanix.ui;

import android.content.Context;
import android.os.Bundle;

final class SalePageCallbacks implements SalePageList.SalePageViewCallbacks {
    private ProductListFragment fragment;

    SalePageCallbacks(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    @Override
    public final void hideProgress() {
        // 4 is View.INVISIBLE, so the progress view keeps its space in the layout.
        this.fragment.progressView.setVisibility(4);
    }

    @Override
    public final void showProgress() {
        // 0 is View.VISIBLE.
        this.fragment.progressView.setVisibility(0);
    }

    @Override
    public final void onSalePageClicked(SalePageWrapper salePageWrapper) {
        Context context = this.fragment.getContext();
        // intValue() unboxes the id, so a null sale page id throws here.
        int intValue = salePageWrapper.salePage.getSalePageId().intValue();
        Bundle bundle = SalePageFragment.createArguments(intValue, -1, ShopEntryType.Shop);
        FragmentLauncher fragmentLauncher = new FragmentLauncher();
        fragmentLauncher.enterAnimation = 2131034148;
        fragmentLauncher.exitAnimation = 2131034143;
        fragmentLauncher.fragmentClass = SalePageFragment.class;
        fragmentLauncher.arguments = bundle;
        fragmentLauncher.launch(context);
        // Shown right after the launch on every click. It uses the same first two strings as
        // showSaleError and differs only in the third.
        AlertDialogHelper.show(this.fragment.getString(2131296682), this.fragment.getString(2131296643), this.fragment.getString(2131296719));
    }

    @Override
    public final void showSaleError() {
        AlertDialogHelper.show(this.fragment.getString(2131296682), this.fragment.getString(2131296643), this.fragment.getString(2131296718));
    }
}
