package app.torlanix.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

/** The promotion screen's cart fetched again: its card follows it; with nothing shown yet, loads the promotion. */
final class CartCallback implements CartLoadListener {
    private final ReachQtyPromotionFragment fragment;

    CartCallback(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCartLoaded(ShoppingCartV4 cart) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.promotionCart = cart;
        if (ReachQtyPromotionFragment.getItems(fragment).isEmpty()) {
            fragment.addSubscription(TorlaNixApiClient.getPromotionDetail(fragment.promotionId).subscribe(new PromotionDetailSubscriber(fragment)));
        } else {
            fragment.refreshItems();
        }
    }
}
