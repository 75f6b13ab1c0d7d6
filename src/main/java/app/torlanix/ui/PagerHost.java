/*
 * Tab strip for a ViewPager. It makes one equal-width tab per adapter page, tapping a tab moves
 * the pager there, and the tab for the current page is marked selected.
 */
package app.torlanix.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerHost extends LinearLayout {

    public PagerHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the child at page is selected; an out-of-range page leaves every tab unselected.
     */
    static void setPage(PagerHost host, int page) {
        for (int i = 0; i < host.getChildCount(); i++) {
            host.getChildAt(i).setSelected(i == page);
        }
    }

    public void setViewPager(final ViewPager pager) {
        // Old tabs are removed first, so binding the strip again does not duplicate them.
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = (TextView) inflate(getContext(), R.layout.shop_information_tab, null);
            tab.setText(pager.getAdapter().getPageTitle(i));
            // A final copy of the loop index for the anonymous listener.
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            // A width of 0 with weight 1 shares the width equally; for example, three tabs take a
            // third each.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        ViewPagerHelper.addListener(pager, new PagerListener(this));
        // Marks the current page at once, before any page change happens.
        setPage(this, pager.getCurrentItem());
    }
}
