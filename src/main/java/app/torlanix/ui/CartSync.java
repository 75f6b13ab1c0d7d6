/*
 * A cart listener that can also ask for the cart to be synced.
 */
package app.torlanix.ui;

public interface CartSync extends CartLoadListener {
    void syncCart(CartLoadListener callback);
}
