/*
 * Click handler for one shipping row. It reports its captured item to the holder's listener, so a
 * tap always selects the item bound when the handler was made.
 */
package app.torlanix.ui;

import android.view.View;

final class ShippingTypeClickListener implements View.OnClickListener {
    private ShippingTypeViewHolder holder;
    private DeliveryTypeItem item;

    ShippingTypeClickListener(ShippingTypeViewHolder holder, DeliveryTypeItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.onItemSelected(item);
    }
}
