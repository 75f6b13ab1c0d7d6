/*
 * Fragment base that sends cart quantity updates and tracks their subscriptions until onStop.
 * updateQty copies the item's sale page, SKU, group sequence and quantity into a request with the
 * fixed shop id. It serializes the request with the shared Gson and hands the resulting ReturnCode
 * to the view through ReturnCodeSubscriber.
 */
package app.torlanix.ui;

import android.view.Menu;

import com.torlanix.data.model.apirequest.ShoppingCartUpdateQtyValue;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class CartUpdatePresenter extends ActionBarFragment {

    CompositeSubscription subscriptions = new CompositeSubscription();

    public final void updateQty(QtyUpdateView view, SalePageItem item) {
        ShoppingCartUpdateQtyValue value = new ShoppingCartUpdateQtyValue();
        value.SalePageId = item.getSalePageId();
        value.ShopId = 1457;
        value.SaleProductSKUId = item.getSaleProductSKUId();
        value.SalePageGroupSeq = item.getSalePageGroupSeq();
        value.Qty = item.getQty();
        String json = ApiConfig.gson.toJson(value);
        subscriptions.add(TorlaNixApiClient.updateShoppingCartQty(json).subscribe(new ReturnCodeSubscriber(this, view)));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending updates are cancelled when the fragment stops, so no result is delivered to a
        // stopped view.
        subscriptions.clear();
    }

    @Override
    public final MenuPresenterContract createMenuPresenter(Menu menu) {
        // A new menu presenter is created on every call.
        return new CartMenuPresenter();
    }
}
