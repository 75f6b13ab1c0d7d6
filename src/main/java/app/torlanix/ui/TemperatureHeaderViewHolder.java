/*
 * View holder for a temperature header row; bind leaves the row as inflated.
 */
package app.torlanix.ui;

import android.view.View;

final class TemperatureHeaderViewHolder extends BaseShippingViewHolder {

    TemperatureHeaderViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(DeliveryTypeItem item) {
    }
}
