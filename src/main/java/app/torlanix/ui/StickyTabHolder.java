/*
 * Row holder wrapping a StickyTab. The constructor requires the row view itself to be a StickyTab
 * and hands it the recycler view, the tab item list and the click listener. Each bind only
 * refreshes the tab and ignores the item and position.
 */
package app.torlanix.ui;

import android.content.Context;
import android.view.View;

import com.torlanix.product.productplus.stickytab.StickyTab;

import java.util.List;

/**
 * View holder for the sticky tab.
 */
public final class StickyTabHolder extends BaseViewHolder implements View.OnClickListener {

    private StickyTab stickyTab;
    private List<TabData.TabItem> items;

    public StickyTabHolder(Context context, View view, ContentRecyclerView recyclerView, List<TabData.TabItem> contentItems, StickyTab.OnTabClickListener tabClickListener) {
        super(context, view);

        this.context = context;
        this.recyclerView = recyclerView;
        this.items = contentItems;

        // The cast throws ClassCastException if the inflated row view is not a StickyTab.
        this.stickyTab = (StickyTab) view;
        stickyTab.setRecyclerView(this.recyclerView, items);
        stickyTab.setOnTabClickListener(tabClickListener);
    }

    @Override
    public final void bind(Object contentItem, int position) {
        stickyTab.refresh();
    }

    @Override
    public final void onClick(View view) {
    }
}
