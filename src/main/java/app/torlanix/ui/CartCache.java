package app.torlanix.ui;

/**
 * The cart shared by the cart screens: the last cart JSON the API answered (edited in place before
 * a sync), and whether a screen has the cart fetched again.
 */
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
