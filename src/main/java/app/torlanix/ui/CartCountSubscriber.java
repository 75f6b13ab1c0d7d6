/*
 * Rx subscriber that takes the cart count as a decimal string, stores it on the cart manager,
 * broadcasts a count event and then notifies the listener.
 */
package app.torlanix.ui;

import com.torlanix.event.ShoppingCartCountEvent;

/**
 * @description: Subscriber for the shopping cart count.
 */
public final class CartCountSubscriber extends BaseSubscriber {

    private CartManager cartManager;

    private CartManager.CartActionListener listener;

    public CartCountSubscriber(CartManager cartManager, CartManager.CartActionListener listener) {
        this.cartManager = cartManager;
        this.listener = listener;
    }

    @Override
    public final void onNext(Object object) {
        String value = (String) object;
        // Integer.valueOf throws NumberFormatException on non-numeric text: "3" becomes 3, but
        // "abc" fails before anything is stored or posted.
        cartManager.cartCount.setCount(Integer.valueOf(value));
        // The event is posted after setCount, so its handlers read the new count.
        AppEventBus.getInstance().post(new ShoppingCartCountEvent());
        if (listener != null) listener.onAction();
    }
}
