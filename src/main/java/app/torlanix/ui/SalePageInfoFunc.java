/*
 * Rx mapping function that ignores its input and returns the sale page info request for the shop,
 * sale page, SKU and group sequence fixed at construction. In a flatMap, every upstream item would
 * therefore map to that same request.
 */
package app.torlanix.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class SalePageInfoFunc implements Func1 {

    private CartUpdatePresenter presenter;

    private int shopId;

    private int salePageId;

    private int saleProductSkuId;

    private int saleGroupSeq;

    SalePageInfoFunc(CartUpdatePresenter presenter, int shopId, int salePageId, int saleProductSkuId, int saleGroupSeq) {
        this.presenter = presenter;
        this.shopId = shopId;
        this.salePageId = salePageId;
        this.saleProductSkuId = saleProductSkuId;
        this.saleGroupSeq = saleGroupSeq;
    }

    @Override
    public final Object call(Object object) {
        // The argument is never read, so any upstream type is accepted.
        return TorlaNixApiClient.getSalePageInfo(shopId, salePageId, saleProductSkuId, saleGroupSeq);
    }
}
