/*
 * Draws one equal-width text tab per section of a content list and highlights the current one.
 * setRecyclerView stores the list and its tab items and adds a scroll listener, so every scroll
 * calls refresh, which rebuilds all tabs from the first visible position. setRecyclerView must run
 * before refresh.
 */
package com.torlanix.product.productplus.stickytab;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.R;

import java.util.List;

import app.torlanix.ui.ContentRecyclerView;
import app.torlanix.ui.TabData;

/** A row of tabs over the sections of a content list; the tab of the section at the top is selected. */
public class StickyTab extends LinearLayout {
    private ContentRecyclerView recyclerView;
    private List<TabData.TabItem> items;
    private OnTabClickListener listener;

    public interface OnTabClickListener {
        void onTabClick(TabData.TabItem tab);
    }

    public StickyTab(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setRecyclerView(ContentRecyclerView recyclerView, List<TabData.TabItem> items) {
        this.recyclerView = recyclerView;
        this.items = items;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                refresh();
            }
        });
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        removeAllViews();
        // Casts to LinearLayoutManager, so any other layout manager throws ClassCastException;
        // when no item is visible the position is -1, and no tab at position 0 or more is
        // selected.
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        for (int i = 0; i < items.size(); i++) {
            final TabData.TabItem item = items.get(i);
            // Assumes tab positions ascend: a tab is selected when its section starts at or before
            // first and the next tab's section starts after it. With positions 0, 5 and 12 and
            // first at 7, only the second tab is selected.
            boolean selected = item.position <= first && (i + 1 == items.size() || items.get(i + 1).position > first);
            TextView tab = new TextView(getContext());
            tab.setText(item.name);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setTextColor(getResources().getColor(selected ? R.color.salepage_orange : R.color.salepage_gray));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // listener is read at tap time, so setOnTabClickListener must have run before
                    // any tab is tapped.
                    listener.onTabClick(item);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
