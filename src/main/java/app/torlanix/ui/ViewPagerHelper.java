/*
 * Adapts ViewPager's page change listener to a one-method interface that only receives the
 * selected page.
 */
package app.torlanix.ui;

import android.support.v4.view.ViewPager;

final class ViewPagerHelper {

    interface OnPageChangeListener {
        void onPageSelected(int page);
    }

    static void addListener(ViewPager pager, final OnPageChangeListener listener) {
        // SimpleOnPageChangeListener ignores scroll and state events, so only page selection is
        // passed on.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }
        });
    }
}
