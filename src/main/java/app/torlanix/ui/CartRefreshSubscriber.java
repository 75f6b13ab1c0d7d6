/*
 * Rx subscriber for a cart sync response. It takes the same steps CartLoadSubscriber takes for a
 * load: it replaces CartCache.cartJson and the presenter's cart with the returned data, then
 * reports the cart to the listener.
 */
package app.torlanix.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class CartRefreshSubscriber extends BaseSubscriber {

    private CartDataPresenter presenter;
    private CartLoadListener callback;

    CartRefreshSubscriber(CartDataPresenter presenter, CartLoadListener callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object object) {
        String json = (String) object;

        CartCache.getInstance().cartJson = json;
        JsonParser parser = new JsonParser();
        JsonElement jsonElement = parser.parse(json);
        // Each response overwrites the presenter's cart rather than merging into it.
        presenter.cart = ApiConfig.gson.fromJson(jsonElement, ShoppingCartV4.class);
        if (callback != null) callback.onCartLoaded(presenter.cart);
    }
}
