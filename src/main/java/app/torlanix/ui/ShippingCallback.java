/*
 * Passes a loaded shipping answer to ShippingMethodFragment.show. It does so only while the
 * fragment is added, so an answer that arrives after the fragment leaves is dropped.
 */
package app.torlanix.ui;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

final class ShippingCallback implements ShippingListener {
    private final ShippingMethodFragment fragment;

    ShippingCallback(ShippingMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShippingLoaded(ShopShipping shipping) {
        if (fragment.isAdded()) {
            fragment.show(shipping);
        }
    }
}
