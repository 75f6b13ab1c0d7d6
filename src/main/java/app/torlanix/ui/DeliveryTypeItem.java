package app.torlanix.ui;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;

/** A row of the shipping list: a delivery type, or a temperature header (deliveryType null). */
public class DeliveryTypeItem {
    public final String temperatureType;
    public final DeliveryTypeList deliveryType;

    public DeliveryTypeItem(String temperatureType, DeliveryTypeList deliveryType) {
        this.temperatureType = temperatureType;
        this.deliveryType = deliveryType;
    }
}
