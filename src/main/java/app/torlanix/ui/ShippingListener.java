package app.torlanix.ui;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

/** shipping is null when it could not be loaded. */
public interface ShippingListener {
    void onShippingLoaded(ShopShipping shipping);
}
