package app.torlanix.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    protected Context context;
    protected ContentRecyclerView recyclerView;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public void bind(Object item, int position) {
    }

    public void setRecyclerView(ContentRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** The holder that shows the item; a row that can show it itself answers itself. */
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int position, Object item) {
        return this;
    }
}
