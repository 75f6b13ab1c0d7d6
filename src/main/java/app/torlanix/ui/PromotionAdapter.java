/*
 * RecyclerView adapter for the promotion screen's mixed rows: a reach-quantity promotion card, a
 * header, and sale-page cells. getItemViewType turns each item's class into a number, and
 * onCreateViewHolder uses the same numbers to choose a layout and holder. Binding is handed to
 * each holder's bind method.
 */
package app.torlanix.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

final class PromotionAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Raw list whose elements are PromotionListItem objects. Subscribers replace it or append to
     * it, and then notify the adapter.
     */
    List items = new ArrayList();
    /**
     * This must be set before any sale-page cell is created, because it is passed to each
     * PromotionViewHolder when that holder is built.
     */
    PromotionViewHolder.Listener salePageClickListener;
    PromotionLoadMoreListener loadMoreListener;

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // The numbers must match the branches in onCreateViewHolder. For example, [reach-qty,
        // header, page, page] gives the types 0, 1, 2, 2. Any other class gets type 3.
        return item instanceof ReachQtyPromotionItem ? 0 : item instanceof SalePageHeaderItem ? 1 : item instanceof SalePageItem ? 2 : 3;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new ReachQtyPromotionViewHolder(inflater.inflate(R.layout.shoppingcart_reachqty_promotion, parent, false));
        } else if (viewType == 1) {
            return new BaseViewHolder(parent.getContext(), inflater.inflate(R.layout.promotion_salepage_header, parent, false));
        } else if (viewType == 2) {
            return new PromotionViewHolder(parent.getContext(), inflater.inflate(R.layout.promotion_salepage_cell, parent, false), salePageClickListener);
        }
        // Type 3 falls back to a bare TextView holder.
        return new EmptyViewHolder(this, new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Counts only the sale-page cells and skips the card and the header. The example list above
     * gives 2.
     */
    int salePageCount() {
        int count = 0;
        for (Object item : items) {
            count += item instanceof SalePageItem ? 1 : 0;
        }
        return count;
    }
}
