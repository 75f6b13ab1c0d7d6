/*
 * Promotion-list row that pairs a shopping cart with one of its reach-quantity promotions. It can
 * re-point itself at a newer cart.
 */
package app.torlanix.ui;

import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

public class ReachQtyPromotionItem implements PromotionListItem {
    ShoppingCartV4 cart;
    ReachQtyPromotionList promotion;

    ReachQtyPromotionItem(ShoppingCartV4 cart, ReachQtyPromotionList promotion) {
        this.cart = cart;
        this.promotion = promotion;
    }

    void updateCart(ShoppingCartV4 cart) {
        // The lookup is by the current promotion's id in the new cart.
        ReachQtyPromotionList promotion = find(cart, this.promotion.Id);
        // If the new cart lacks this promotion, both fields keep their old values, so cart and
        // promotion always come from the same cart.
        if (promotion != null) {
            this.cart = cart;
            this.promotion = promotion;
        }
    }

    /**
     * A linear scan that returns the first promotion with a matching id, or null. The cart data's
     * ReachQtyPromotionList must not be null.
     */
    static ReachQtyPromotionList find(ShoppingCartV4 cart, int promotionId) {
        for (ReachQtyPromotionList promotion : cart.getShoppingCartData().ReachQtyPromotionList) {
            if (promotion.Id == promotionId) {
                return promotion;
            }
        }
        return null;
    }
}
