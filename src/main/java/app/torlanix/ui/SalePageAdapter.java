package app.torlanix.ui;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;

import java.util.ArrayList;

/**
 * Lists cart lines as plain text rows.
 */
final class SalePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<SalePageList> salePages = new ArrayList<SalePageList>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView made in code, with no inflated layout.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SalePageList line = salePages.get(position);
        ((TextView) holder.itemView).setText(line.Title + " x" + line.Qty);
    }

    @Override
    public int getItemCount() {
        return salePages.size();
    }
}
