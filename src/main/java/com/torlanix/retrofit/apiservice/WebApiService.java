package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface WebApiService {

    @GET("webapi/AppConfig/GetConfig")
    Observable<String> getConfig(@Query("shopId") int shopId);

    // [cart] and [checkout]: the cart, its lines, shipping and promotions
    @GET("webapi/ShoppingCart/GetCount")
    Observable<String> getShoppingCartCount(@Query("shopId") int shopId);

    @GET("webapi/ShoppingCart/GetShoppingCart")
    Observable<String> getShoppingCart(@Query("shopId") int shopId, @Query("key") String key);

    @GET("webapi/ShoppingCart/GetShopShipping")
    Observable<ShopShipping> getShopShipping(@Query("shopId") int shopId, @Query("key") String key);

    @POST("webapi/ShoppingCart/SyncShoppingCart")
    Observable<String> syncShoppingCart(@Body RequestBody data, @Query("key") String key);

    @POST("webapi/ShoppingCart/UpdateQty")
    Observable<ReturnCode> updateShoppingCartQty(@Body RequestBody value);

    @POST("webapi/ShoppingCart/RemoveItem")
    Observable<String> removeShoppingCartItem(@Body RequestBody line);

    @POST("webapi/ShoppingCart/AddItem")
    Observable<String> addShoppingCartItem(@Body RequestBody line);

    @GET("webapi/ShoppingCart/GetSalePageInfo")
    Observable<String> getSalePageInfo(@Query("shopId") int shopId, @Query("salePageId") int salePageId,
                                       @Query("skuId") int skuId, @Query("groupSeq") int groupSeq);

    @GET("webapi/ShoppingCart/GetSalePageDetail")
    Observable<String> getSalePageDetail(@Query("salePageId") int salePageId, @Query("shopId") int shopId);

    @GET("webapi/Promotion/GetReachQtyPromotionDetail")
    Observable<PromotionDetail> getPromotionDetail(@Query("promotionId") int promotionId);

    @GET("webapi/Promotion/GetReachQtyPromotionSalePages")
    Observable<PromotionDetail> getPromotionSalePages(@Query("promotionId") int promotionId, @Query("start") int start,
                                                      @Query("count") int count);
}
