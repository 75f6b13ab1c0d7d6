/*
 * Callback that receives a loaded shopping cart from a cart source or sync.
 */
package app.torlanix.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

public interface CartLoadListener {
    void onCartLoaded(ShoppingCartV4 cart);
}
