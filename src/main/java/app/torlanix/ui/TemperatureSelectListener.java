/*
 * Forwards a chosen delivery row to ShippingMethodFragment along with the name of its temperature
 * type. It acts only for the three plain types, so header rows or unknown types do nothing.
 */
package app.torlanix.ui;

import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

final class TemperatureSelectListener implements ShippingTypeAdapter.OnItemSelectedListener {
    private ShippingMethodFragment owner;

    TemperatureSelectListener(ShippingMethodFragment owner) { this.owner = owner; }

    @Override
    public final void onItemSelected(DeliveryTypeItem itemWrapper) {
        // The name passed always equals the item's own temperatureType, so each branch differs
        // only in which enum name it compares with.
        if (itemWrapper.temperatureType.equals(TemperatureTypeDef.Normal.name())) {
            ShippingMethodFragment.selectDeliveryType(owner, itemWrapper, TemperatureTypeDef.Normal.name());
        } else if (itemWrapper.temperatureType.equals(TemperatureTypeDef.Freezer.name())) {
            ShippingMethodFragment.selectDeliveryType(owner, itemWrapper, TemperatureTypeDef.Freezer.name());
        } else if (itemWrapper.temperatureType.equals(TemperatureTypeDef.Refrigerator.name())) {
            ShippingMethodFragment.selectDeliveryType(owner, itemWrapper, TemperatureTypeDef.Refrigerator.name());
        }
    }
}
