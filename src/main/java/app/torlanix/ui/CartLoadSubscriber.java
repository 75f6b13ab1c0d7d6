/*
 * Rx subscriber for a cart load. It stores the raw JSON in CartCache, where sync and sold-out
 * filtering read it, parses it into a ShoppingCartV4 on the presenter and hands that cart to the
 * listener.
 */
package app.torlanix.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class CartLoadSubscriber extends BaseSubscriber {

    private CartDataPresenter presenter;

    private CartLoadListener callback;

    CartLoadSubscriber(CartDataPresenter presenter, CartLoadListener callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object object) {
        String json = (String) object;
        // The JSON is cached before it is parsed, so the cache holds the response even when
        // parsing throws.
        CartCache.getInstance().cartJson = json;
        JsonElement jsonElement = new JsonParser().parse(json);
        presenter.cart = ApiConfig.gson.fromJson(jsonElement, ShoppingCartV4.class);
        if (callback != null) callback.onCartLoaded(presenter.cart);
    }
}
