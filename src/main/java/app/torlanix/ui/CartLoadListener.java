package app.torlanix.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/** Receives the cart once it is loaded and parsed. */
public interface CartLoadListener {
    void onCartLoaded(ShoppingCartV4 cart);
}
