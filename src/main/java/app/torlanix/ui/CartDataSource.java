package app.torlanix.ui;

/** Loads the member's cart. */
public interface CartDataSource {
    void loadCart(CartLoadListener callback);

    void clearSubscriptions();
}
