/*
 * One step of a cart-then-promotion chain: it takes the cart JSON, stores it in CartCache and,
 * parsed, on the fragment, then returns the request for the fragment's promotion detail.
 */
package app.torlanix.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class CartToPromotionDetail implements Func1 {
    private final ReachQtyPromotionFragment fragment;

    CartToPromotionDetail(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object json) {
        CartCache.getInstance().cartJson = (String) json;
        fragment.promotionCart = ApiConfig.gson.fromJson((String) json, ShoppingCartV4.class);
        return TorlaNixApiClient.getPromotionDetail(fragment.promotionId);
    }
}
