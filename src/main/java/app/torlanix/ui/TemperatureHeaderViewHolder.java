package app.torlanix.ui;

import android.view.View;

/** A temperature header of the shipping list; its layout holds the text. */
final class TemperatureHeaderViewHolder extends BaseShippingViewHolder {

    TemperatureHeaderViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(DeliveryTypeItem item) {
    }
}
