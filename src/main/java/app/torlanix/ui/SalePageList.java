/*
 * RecyclerView that shows fan-page posts and asks for more posts when its last row is bound. The
 * owning fragment sets fragment, callbacks and loader before any loading. A post's more button is
 * tagged with the post and registered for the fragment's context menu. The loader hands new lists
 * to show, and open either opens a link outside the app or, when the link holds the sale-page
 * marker, passes the parsed page id to the callbacks.
 */
package app.torlanix.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlanix.data.model.fanpage.FBData;

import java.util.ArrayList;

public class SalePageList extends RecyclerView {
    /**
     * These three fields are assigned by ProductListFragment before the first load.
     */
    SalePageViewCallbacks callbacks;
    ProductListFragment fragment;
    FanPageLoader loader;
    private ArrayList<ListItem> items = new ArrayList<ListItem>();
    private boolean hasMore;

    interface SalePageViewCallbacks {
        void showProgress();

        void hideProgress();

        void onSalePageClicked(SalePageWrapper salePageWrapper);

        void showSaleError();
    }

    public SalePageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<FanPageViewHolder>() {
            @Override
            public FanPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FanPageViewHolder holder = new FanPageViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.fanpage_item, parent, false));
                // The fragment must already be set when a holder is created, or these calls fail
                // on null.
                holder.moreButton.setOnClickListener(new ContextMenuClickListener(fragment));
                fragment.registerForContextMenu(holder.moreButton);
                return holder;
            }

            @Override
            public void onBindViewHolder(FanPageViewHolder holder, int position) {
                FBData post = items.get(position).post;
                // Each row's title is the store's shop-home template name.
                holder.titleText.setText(MainApplication.getStore().shopHomeTemplate.Name);
                holder.timeText.setText(FanPageViewHolder.formatCreatedTime(post));
                holder.bindName(post);
                holder.bindPicture(post);
                holder.bindMessage(post);
                holder.itemView.setOnClickListener(new FanPageItemClickListener(holder, post));
                holder.footerLayout.setOnClickListener(new FanPageShareClickListener(holder, post));
                // Posts without a link hide both the footer and the more button.
                holder.footerLayout.setVisibility(post.getLink() == null ? GONE : VISIBLE);
                holder.moreButton.setVisibility(post.getLink() == null ? GONE : VISIBLE);
                // ProductListFragment.onCreateContextMenu reads this tag as the post.
                holder.moreButton.setTag(post);
                // Binding the last row while more pages exist starts the next load.
                if (hasMore && position == items.size() - 1) {
                    loader.load();
                }
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    void show(ArrayList<ListItem> items, int added, boolean hasMore) {
        // The list is replaced by the caller's list, whose last added entries are the new ones.
        this.items = items;
        this.hasMore = hasMore;
        // With 20 items and 10 added, rows 10 to 19 are inserted.
        getAdapter().notifyItemRangeInserted(items.size() - added, added);
    }

    void open(String url) {
        int marker = url.indexOf(UrlConfig.getUrlMarker());
        // A link without the marker is opened with ACTION_VIEW by whatever app handles it.
        if (marker < 0) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return;
        }
        try {
            // The id is the text after the marker, up to the first "/", "?" or "#". For a link
            // ending in marker + "123?x=1" the id is 123.
            String id = url.substring(marker + UrlConfig.getUrlMarker().length()).split("[/?#]")[0];
            callbacks.onSalePageClicked(new SalePageWrapper(Integer.valueOf(id)));
        } catch (NumberFormatException e) {
            callbacks.showSaleError();
        }
    }
}
