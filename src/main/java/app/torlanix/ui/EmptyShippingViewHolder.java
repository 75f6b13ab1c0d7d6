package app.torlanix.ui;

import android.view.View;

/** The placeholder row for an unknown temperature type. */
final class EmptyShippingViewHolder extends BaseShippingViewHolder {
    private final ShippingTypeAdapter adapter;

    EmptyShippingViewHolder(ShippingTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    @Override
    public void bind(DeliveryTypeItem item) {
    }
}
