package app.torlanix.ui;

/** The cart screens' shared cart: the last cart JSON answered (edited before a sync), and a fetch state. */
public final class CartCache {
    private static final CartCache instance = new CartCache();
    public String cartJson;
    public int state = CartState.IDLE;

    public static CartCache getInstance() {
        return instance;
    }

    /** IDLE: a screen that shows the cart fetches it again; FETCH: it re-reads cartJson. */
    public interface CartState {
        int IDLE = 1;
        int FETCH = 2;
    }
}
