/*
 * Loads the cart for a listener, and drops the subscriptions the source holds.
 */
package app.torlanix.ui;

public interface CartDataSource {
    void loadCart(CartLoadListener callback);

    void clearSubscriptions();
}
