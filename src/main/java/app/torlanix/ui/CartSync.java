package app.torlanix.ui;

/** The cart screen: it shows the cart, and brings it back in step with the server. */
public interface CartSync extends CartLoadListener {
    void syncCart(CartLoadListener callback);
}
