/*
 * Keeps the cart count in a private preferences file. Store writes the count under one fixed key,
 * and CartActionListener is a bare callback for a cart action.
 */
package app.torlanix.ui;

import android.content.Context;
import android.content.SharedPreferences;

/** The cart count shown on the toolbar's cart action, kept in the app's preferences. */
public final class CartManager {
    public final Store cartCount;

    public CartManager(Context context) {
        cartCount = new Store(context);
    }

    public interface CartActionListener {
        void onAction();
    }

    public static final class Store {
        public static final String KEY_CART_COUNT = "com.torlanix.cart.count";
        public final SharedPreferences preferences;

        public Store(Context context) {
            preferences = context.getSharedPreferences("com.torlanix.cart", Context.MODE_PRIVATE);
        }

        public void setCount(int count) {
            // apply writes to disk in the background, but reads from the same preferences see the
            // new count at once.
            preferences.edit().putInt(KEY_CART_COUNT, count).apply();
        }
    }
}
