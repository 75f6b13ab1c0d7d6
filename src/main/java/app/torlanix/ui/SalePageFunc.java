/*
 * RxJava step that ignores its input and switches to a request for one cart line's sale-page info.
 */
package app.torlanix.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class SalePageFunc implements Func1 {
    private final SalePageList item;

    SalePageFunc(SalePageDetailFunc outer, SalePageList item) {
        this.item = item;
    }

    @Override
    public Object call(Object detail) {
        // The page id, SKU id and group seq all come from the cart line given to the constructor.
        return TorlaNixApiClient.getSalePageInfo(1457, item.getSalePageId(), item.getSaleProductSKUId(), item.getSalePageGroupSeq());
    }
}
