/*
 * A vertical list of content rows. setContent installs an adapter that turns each item into either
 * a sticky tab row or a web content row. The view type is the position, so onCreateViewHolder gets
 * the position and picks the item's kind from it. Web rows also get a click listener. Every holder
 * is given this list before its own onCreateViewHolder finishes setting it up.
 */
package app.torlanix.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlanix.product.productplus.stickytab.StickyTab;

import java.util.List;

public class ContentRecyclerView extends RecyclerView {

    public ContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor so that a list inflated from XML scrolls vertically with no
        // further setup.
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setContent(List<ContentData.ContentItem> items, List<TabData.TabItem> tabs, StickyTab.OnTabClickListener tabClickListener) {
        setAdapter(new ContentAdapter(items, tabs, tabClickListener));
    }

    /** Each row is its own view type, so a row keeps its holder and what the holder loaded. */
    final class ContentAdapter extends Adapter<BaseViewHolder> {
        private List<ContentData.ContentItem> items;
        private List<TabData.TabItem> tabs;
        private StickyTab.OnTabClickListener tabClickListener;

        ContentAdapter(List<ContentData.ContentItem> items, List<TabData.TabItem> tabs, StickyTab.OnTabClickListener tabClickListener) {
            this.items = items;
            this.tabs = tabs;
            this.tabClickListener = tabClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            // Example: three items give types 0, 1 and 2. No type is shared, so a holder is only
            // ever reused for its own position.
            return position;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            ContentData.ContentItem item = items.get(position);
            Context context = parent.getContext();
            BaseViewHolder holder;
            if ("tab".equals(item.type)) {
                holder = new StickyTabHolder(context, new StickyTab(context), ContentRecyclerView.this, tabs, tabClickListener);
            } else {
                holder = new WebContentHolder(context, LayoutInflater.from(context).inflate(R.layout.productplus_content_row, parent, false), item.inApp);
                holder.itemView.setOnClickListener(new WebContentClickListener((WebContentHolder) holder));
            }
            // Set before the holder's own onCreateViewHolder runs, for both kinds of row.
            holder.setRecyclerView(ContentRecyclerView.this);
            return holder.onCreateViewHolder(parent, position, item);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // A web row is handed its HTML: null content leaves the row as it is.
            holder.bind(items.get(position).content, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
