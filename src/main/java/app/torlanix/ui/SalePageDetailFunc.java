/*
 * Rx mapping function for a flatMap over cart entries. Each SalePageList becomes a detail request
 * by its sale page id and the fixed shop id, and that result is flat-mapped again through
 * SalePageFunc together with the same SalePageList.
 */
package app.torlanix.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class SalePageDetailFunc implements Func1 {

    private CartUpdatePresenter presenter;

    SalePageDetailFunc(CartUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object object) {
        final SalePageList salePageList = (SalePageList) object;
        return TorlaNixApiClient.getSalePageDetail(salePageList.getSalePageId(), 1457).flatMap(new SalePageFunc(this, salePageList));
    }
}
