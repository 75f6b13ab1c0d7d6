/*
 * Handles each shopping-cart response string. It stores the raw JSON in the shared CartCache,
 * parses it with Gson into a ShoppingCartV4 held on the owning fragment, and then passes that cart
 * to the listener if one was given.
 */
package app.torlanix.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class CartSubscriber extends BaseSubscriber {
    private ShoppingCartBaseFragment fragment;
    private CartLoadListener callback;

    CartSubscriber(ShoppingCartBaseFragment fragment, CartLoadListener callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object o) {
        String rawJson = (String) o;
        // The raw text is cached before parsing. ReachQtyPromotionFragment later rebuilds its
        // promotionCart from this cached string.
        CartCache.getInstance().cartJson = rawJson;
        JsonElement json = (new JsonParser()).parse(rawJson);
        fragment.cart = ApiConfig.gson.fromJson(json, ShoppingCartV4.class);
        if (callback != null) {
            callback.onCartLoaded(fragment.cart);
        }
    }
}
