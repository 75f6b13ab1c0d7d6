/*
 * Rx subscriber that forwards the loaded ShopShipping to the listener and, on error, forwards null
 * instead. The listener is thus called for both outcomes and must accept null.
 */
package app.torlanix.ui;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

final class ShippingSubscriber extends BaseSubscriber {

    private CartDataPresenter presenter;

    private ShippingListener callback;

    ShippingSubscriber(CartDataPresenter presenter, ShippingListener callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object object) {
        ShopShipping shopShipping = (ShopShipping) object;
        if (callback != null) callback.onShippingLoaded(shopShipping);
    }

    @Override
    public final void onError(Throwable e) {
        if (callback != null) callback.onShippingLoaded(null);
    }
}
