/*
 * Handles the shop information answer for ShopInformationFragment. On success it fills the
 * fragment's pager with three tabs and links the header view to it. On a failed code, missing data
 * or an error it shows a blocking dialog. Both paths first hide the progress bar.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shopintroduction.ShopInformationData;

final class ShopInfoSubscriber extends BaseSubscriber {
    private ShopInformationFragment fragment;

    ShopInfoSubscriber(ShopInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        ShopInformation information = (ShopInformation) object;
        fragment.progressBar.setVisibility(View.GONE);
        ShopInformationData data = information.Data;
        // Only API0001 together with non-null data counts as success.
        if (!ApiReturnCode.API0001.name().equals(information.ReturnCode) || data == null) {
            showFailure();
            return;
        }
        // pages, bundles and titles are matched by index, so the tab string array needs at least
        // three entries. Both section tabs use ShopSectionFragment and differ only by their
        // bundle.
        final String[] pages = {ShopIntroductionFragment.class.getName(), ShopSectionFragment.class.getName(),
                ShopSectionFragment.class.getName()};
        final Bundle[] bundles = {ShopInformationFragment.createShopIntroductionBundle(fragment, data),
                ShopInformationFragment.createCustomerServiceBundle(fragment, data),
                ShopInformationFragment.createShoppingNoticeBundle(fragment, data)};
        final String[] titles = fragment.getResources().getStringArray(R.array.shop_information_tabs);
        fragment.viewPager.setAdapter(new FragmentPagerAdapter(fragment.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each tab is built by class name with its bundle, so a tab recreated by the
                // adapter gets the same arguments.
                return Fragment.instantiate(fragment.getContext(), pages[position], bundles[position]);
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        fragment.headerView.setViewPager(fragment.viewPager);
        // Gives the header's tabs descriptions for all three pages once the pager is linked.
        DescriptionHelper.setMainTabDescriptions(fragment.headerView, pages.length);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        fragment.progressBar.setVisibility(View.GONE);
        showFailure();
    }

    private void showFailure() {
        // The dialog is not cancelable, so the confirm button, handled by
        // FinishActivityClickListener, is the only way to close it.
        new AlertDialog.Builder(fragment.getActivity()).setMessage(R.string.shop_information_failed)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_confirm, new FinishActivityClickListener(new FragmentHolder(fragment)))
                .show();
    }
}
