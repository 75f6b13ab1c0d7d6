/*
 * A RecyclerView holder whose subclasses fill its view from a DeliveryTypeItem in bind.
 */
package app.torlanix.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseShippingViewHolder extends RecyclerView.ViewHolder {

    public BaseShippingViewHolder(View view) {
        super(view);
    }

    public abstract void bind(DeliveryTypeItem item);
}
