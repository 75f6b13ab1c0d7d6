/*
 * Hosts the cart screens in one container: the cart list first, then other screens that open
 * pushes onto the back stack. Each start reloads the cart. onCartLoaded then refreshes the cart
 * count and passes the cart to the list while its view exists.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

public class ShoppingCartActivity extends CartDataPresenter {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.cart_container);
        setContentView(container);
        setTitle(R.string.shopping_cart_title);
        // After recreation the fragment manager restores the tagged cart fragment, so the fragment
        // is added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.cart_container, new ShoppingCartFragment(), "cart").commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadCart(this);
    }

    @Override
    public void onCartLoaded(ShoppingCartV4 cart) {
        TorlaNixApiClient.getShoppingCartCount(1457).subscribe(new CartCountSubscriber(new CartManager(this), null));
        Fragment list = getSupportFragmentManager().findFragmentByTag("cart");
        // While another screen replaces the list, the list has no view and is skipped. On return,
        // its onCreateView shows host().cart.
        if (list != null && list.getView() != null) {
            ((ShoppingCartFragment) list).show(cart);
        }
    }

    void open(Fragment fragment) {
        // Replacing the screen and adding to the back stack lets Back return to the previous
        // screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.cart_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.cart_container);
        // A BackHandler fragment that returns true consumes the press. Otherwise the default
        // handling pops the back stack or closes the activity.
        if (!(shown instanceof BackHandler && ((BackHandler) shown).onBackPressed())) {
            super.onBackPressed();
        }
    }
}
