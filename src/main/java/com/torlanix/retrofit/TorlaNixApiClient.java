package com.torlanix.retrofit;

import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's API calls. Each runs on the I/O scheduler and delivers on the main thread.
 */
public final class TorlaNixApiClient {
    private static WebApiService webApi;
    private static Api2Service api2;
    private static ECouponService eCoupon;
    private static CdnService cdn;
    private static FacebookApiService facebook;
    private static LoginApiService login;

    public static void init(WebApiService webApiService, Api2Service api2Service, ECouponService eCouponService,
                            CdnService cdnService, FacebookApiService facebookApiService, LoginApiService loginApiService) {
        webApi = webApiService;
        api2 = api2Service;
        eCoupon = eCouponService;
        cdn = cdnService;
        facebook = facebookApiService;
        login = loginApiService;
    }

    private static <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The shop's configuration entries, as JSON. */
    public static Observable fetchConfig() {
        return io(webApi.getConfig(1457));
    }

    // [cart] and [checkout]: the cart, its lines, shipping and promotions
    private static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** The number of pieces in the cart, as text. */
    public static Observable<String> getShoppingCartCount(int shopId) {
        return io(webApi.getShoppingCartCount(shopId));
    }

    /** The member's cart, as JSON. */
    public static Observable<String> getShoppingCart(int shopId, String key) {
        return io(webApi.getShoppingCart(shopId, key));
    }

    public static Observable<ShopShipping> getShopShipping(int shopId, String key) {
        return io(webApi.getShopShipping(shopId, key));
    }

    /** Sends the cart's Data as the member's cart; answers the cart as JSON. */
    public static Observable<String> syncShoppingCart(String data, String key) {
        return io(webApi.syncShoppingCart(json(data), key));
    }

    public static Observable<ReturnCode> updateShoppingCartQty(String value) {
        return io(webApi.updateShoppingCartQty(json(value)));
    }

    public static Observable<String> removeShoppingCartItem(String line) {
        return io(webApi.removeShoppingCartItem(json(line)));
    }

    public static Observable<String> addShoppingCartItem(String line) {
        return io(webApi.addShoppingCartItem(json(line)));
    }

    /** A SKU's stock and price, as text. */
    public static Observable<String> getSalePageInfo(int shopId, int salePageId, int skuId, int groupSeq) {
        return io(webApi.getSalePageInfo(shopId, salePageId, skuId, groupSeq));
    }

    public static Observable<String> getSalePageDetail(int salePageId, int shopId) {
        return io(webApi.getSalePageDetail(salePageId, shopId));
    }

    /** A reach-quantity promotion with the first page of its sale pages. */
    public static Observable<PromotionDetail> getPromotionDetail(int promotionId) {
        return io(webApi.getPromotionDetail(promotionId));
    }

    public static Observable<PromotionDetail> getPromotionSalePages(int promotionId, int start, int count) {
        return io(webApi.getPromotionSalePages(promotionId, start, count));
    }
}
