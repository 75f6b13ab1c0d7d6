/*
 * Rx mapping function with two steps for each SalePageList. First it rewrites CartCache.cartJson
 * so that the SoldoutSalePageList array under Data is emptied. Then it returns the sale page info
 * request for that entry's sale page, SKU and group sequence with the fixed shop id. The cache
 * edit runs on every call, not once per stream.
 */
package app.torlanix.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class SoldOutFilterFunc implements Func1 {

    private CartUpdatePresenter presenter;

    SoldOutFilterFunc(CartUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object object) {
        SalePageList salePageList = (SalePageList) object;

        {
            CartCache cartCache = CartCache.getInstance();
            JsonParser parser = new JsonParser();
            JsonObject rootObject = parser.parse(cartCache.cartJson).getAsJsonObject();
            JsonObject dataObject = rootObject.get("Data").getAsJsonObject();
            // The cached JSON must hold a Data object with a SoldoutSalePageList array. If either
            // key is missing, the call on the null result throws.
            JsonArray soldoutList = dataObject.get("SoldoutSalePageList").getAsJsonArray();
            if (soldoutList != null) {
                // Iterate backwards so removals do not skip elements.
                for (int i = soldoutList.size() - 1; i >= 0; i--) {
                    JsonObject soldoutItem = soldoutList.get(i).getAsJsonObject();
                    soldoutList.remove(soldoutItem);
                }
            }
            // The whole root is written back, not just Data, so later readers such as syncCart see
            // the emptied list.
            cartCache.cartJson = ApiConfig.gson.toJson(rootObject);
        }

        return TorlaNixApiClient.getSalePageInfo(1457, salePageList.getSalePageId(), salePageList.getSaleProductSKUId(), salePageList.getSalePageGroupSeq());

    }
}
