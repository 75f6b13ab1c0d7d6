package com.torlanix.retrofit.apiservice;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface WebApiService {

    @GET("webapi/AppConfig/GetConfig")
    Observable<String> getConfig(@Query("shopId") int shopId);

    // shop
    @GET("webapi/ShopIntroduction/GetShopInformation")
    Observable<com.torlanix.data.model.shopintroduction.ShopInformation> getShopInformation(@Query("shopId") int shopId,
            @Query("option") String option);

    @GET("webapi/Promotion/GetList")
    Observable<com.torlanix.data.model.promotion.PromotionList> getPromotionList(@Query("shopId") int shopId,
            @Query("sortType") String sortType, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount,
            @Query("type") String type);
}
