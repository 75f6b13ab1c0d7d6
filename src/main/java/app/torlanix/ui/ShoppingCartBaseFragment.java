/*
 * Base for the shopping-cart fragments. fetchCart requests the cart and hands the result to a
 * CartSubscriber, which stores it in the cart field and calls the given callback. Requests live in
 * a private CompositeSubscription that onStop clears. Subclasses keep their own sets alongside it
 * and must call super.onStop for these requests to be cleared.
 */
package app.torlanix.ui;

import android.view.Menu;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class ShoppingCartBaseFragment extends ActionBarFragment {
    /**
     * Private to this class, so subclass requests in other sets are not cleared with it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Written by CartSubscriber when a response is parsed; it stays null until then.
     */
    ShoppingCartV4 cart;

    /**
     * Uses the fixed argument 1457 and the decoded end point; the callback may be null.
     */
    public final void fetchCart(CartCallback callback) {
        String endPoint = decodeString((short) 0, (byte) 0, 0).intern();
        subscriptions.add(TorlaNixApiClient.getShoppingCart(1457, endPoint)
                .subscribe(new CartSubscriber(this, callback)));
    }

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    @Override
    public final MenuPresenterContract createMenuPresenter(Menu menu) {
        return new ShoppingCartMenuPresenter.Impl(menu);
    }

    private static final byte[] ENCODED = new byte[]{73, -28, -70, -119, -3, 4, 9, -10, 9};
    private static int decodeState = 1;

    // Builds a six-character string from the encoded table; the arguments are not used.
    private static String decodeString(short key, byte flag, int offset) {
        byte[] source = ENCODED;
        int index = 0;
        // Incremented before each read, so reads cover table indexes 4 to 8 for the five
        // characters after the first.
        int position = 3;
        int value = 50;
        byte[] result = new byte[6];

        while (true) {
            result[index] = (byte) value;
            if (index == 5) {
                try {
                    return new String(result, 0);
                } catch (Exception e) {
                    throw e;
                }
            }
            position++;
            byte delta = source[position];
            index++;
            value = delta + value - 1;
            if ((decodeState + 43) % 2 != 0) {

            }
        }
    }
}
