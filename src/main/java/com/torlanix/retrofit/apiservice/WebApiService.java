/*
 * Declares the shop web API endpoints for Retrofit, which turns each method into an HTTP request
 * on a relative path under webapi/ and returns it as an Rx Observable. GET methods carry their
 * arguments as query values, form posts pair @FormUrlEncoded with @Field, and the remaining posts
 * send a @Body. Methods typed Observable<String> hand back the raw answer text for callers to
 * parse; the others are converted into model types.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardResultRoot;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.PromotionList;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

import app.torlanix.ui.ContentData;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface WebApiService {
    @GET("webapi/AppConfig/GetConfig")
    Observable<String> getConfig(@Query("shopId") int shopId);

    /**
     * Answers the member data as text; the shop id is whatever the caller passes, which is 1457
     * from TorlaNixApiClient.
     */
    @GET("webapi/Member/GetMemberData")
    Observable<String> getMemberData(@Query("shopId") int shopId);

    /**
     * Converted to ShopContractSetting, whose Data carries the CRM switch.
     */
    @GET("webapi/ShopContract/GetSetting")
    Observable<ShopContractSetting> getShopContractSetting(@Query("shopId") int shopId);

    @FormUrlEncoded
    @POST("webapi/Device/Register")
    Observable<String> registerDevice(@Field("userId") String userId, @Field("shopId") int shopId, @Field("token") String token);

    @FormUrlEncoded
    @POST("webapi/Device/UpdateGuid")
    Observable<String> updateGuid(@Field("guid") String guid, @Field("token") String token);

    /**
     * A GET despite saving: both values go in the query string, with isEnableVip sent as true or
     * false.
     */
    @GET("webapi/Member/SaveMemberData")
    Observable<String> saveMemberData(@Query("shopId") int shopId, @Query("isEnableVip") boolean isEnableVip);

    @GET("webapi/TraceList/GetList")
    Observable<String> getTraceList();

    /**
     * The whole trace list is one form field, so it must be serialised to a string before the
     * call.
     */
    @FormUrlEncoded
    @POST("webapi/TraceList/Merge")
    Observable<String> mergeTraceList(@Field("traceList") String traceList);

    // shop
    @GET("webapi/ShopIntroduction/GetShopInformation")
    Observable<ShopInformation> getShopInformation(@Query("shopId") int shopId, @Query("option") String option);

    @GET("webapi/Promotion/GetList")
    Observable<PromotionList> getPromotionList(@Query("shopId") int shopId,
            @Query("sortType") String sortType, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount,
            @Query("type") String type);

    // salepage
    @GET("webapi/SalePage/GetContent")
    Observable<ContentData> getSalePageContent(@Query("shopId") int shopId, @Query("salePageId") int salePageId,
                                               @Query("salePageGroupSeq") int salePageGroupSeq);

    @GET("webapi/SalePage/GetPrice")
    Observable<SalePagePrice> getSalePagePrice(@Query("shopId") int shopId, @Query("salePageId") int salePageId);

    @GET("webapi/VipMember/GetVipMemberData")
    Observable<VipMemberDataRoot> getVipMemberData(@Query("shopId") int shopId);

    @GET("webapi/Announcement/GetCurrent")
    Observable<Announcement> getAnnouncement(@Query("shopId") int shopId);

    /**
     * The version check answer stays raw text; appVer goes in the query.
     */
    @GET("webapi/AppVersion/Check")
    Observable<String> checkVersion(@Query("shopId") int shopId, @Query("appVer") String appVer);

    @GET("webapi/LocationWizard/GetMemberInfo")
    Observable<LocationWizardMemberInfoRoot> getLocationWizardMemberInfo(@Query("shopId") int shopId);

    /**
     * locationId joins shopId in the query; the ReturnCode of the answer carries the outcome.
     */
    @GET("webapi/LocationWizard/GetBeaconInfo")
    Observable<LocationWizardBeaconInfoRoot> getLocationWizardBeaconInfo(@Query("shopId") int shopId, @Query("locationId") int locationId);

    /**
     * Posts eight form fields: the two ids as ints and the rest as strings, each turned into text
     * by Retrofit.
     */
    @FormUrlEncoded
    @POST("webapi/LocationWizard/BeaconCouponRedeem")
    Observable<LocationWizardResultRoot> beaconCouponRedeem(@Field("uuid") String uuid, @Field("major") String major, @Field("minor") String minor,
                                                            @Field("secondMinor") String secondMinor, @Field("code") String code, @Field("action") String action,
                                                            @Field("couponId") int couponId, @Field("locationId") int locationId);

    @GET("webapi/Location/GetLocationList")
    Observable<LocationListRoot> getLocationList(@Query("shopId") int shopId);

    /**
     * Location wizard logout, posted as three form fields; logoutMember below is a separate
     * endpoint that takes no arguments.
     */
    @FormUrlEncoded
    @POST("webapi/LocationWizard/Logout")
    Observable<LocationWizardResultRoot> logout(@Field("memberId") int memberId, @Field("guid") String guid, @Field("token") String token);

    @GET("webapi/AppNotification/GetGuidInfo")
    Observable<String> getGuidInfo(@Query("guid") String guid);

    @GET("webapi/AppNotification/GetPushProfile")
    Observable<NotifyProfileReturnCode> getNotifyProfile(@Query("shopId") int shopId);

    @POST("webapi/AppNotification/UpdatePushProfile")
    Observable<NotifyProfileReturnCode> updateNotifyProfile(@Body NotifyProfileReturnCode profile);

    @GET("webapi/AppNotification/GetEmailNotify")
    Observable<EmailNotificationData> getEmailNotifyData(@Query("shopId") int shopId);

    /**
     * Mixes a query value and a body: shopId goes in the URL and the three switches go in the
     * body.
     */
    @POST("webapi/AppNotification/UpdateEmailNotify")
    Observable<EmailNotificationData> updateEmailNotifyData(@Query("shopId") int shopId, @Body EmailNotificationData data);

    /**
     * A POST without any parameters; only the request itself is sent.
     */
    @POST("webapi/Member/Logout")
    Observable<String> logoutMember();

    @GET("webapi/ShoppingCart/GetCount")
    Observable<String> getShoppingCartCount(@Query("shopId") int shopId);

    /**
     * key joins shopId in the query, and the whole cart is answered as text.
     */
    @GET("webapi/ShoppingCart/GetShoppingCart")
    Observable<String> getShoppingCart(@Query("shopId") int shopId, @Query("key") String key);

    /**
     * Takes the same shopId and key pair as GetShoppingCart, but is converted to ShopShipping.
     */
    @GET("webapi/ShoppingCart/GetShopShipping")
    Observable<ShopShipping> getShopShipping(@Query("shopId") int shopId, @Query("key") String key);

    /**
     * A RequestBody skips the converter and goes out with its own content type, which is JSON when
     * built by TorlaNixApiClient.json.
     */
    @POST("webapi/ShoppingCart/SyncShoppingCart")
    Observable<String> syncShoppingCart(@Body RequestBody data, @Query("key") String key);

    @POST("webapi/ShoppingCart/UpdateQty")
    Observable<ReturnCode> updateShoppingCartQty(@Body RequestBody value);

    @POST("webapi/ShoppingCart/RemoveItem")
    Observable<String> removeShoppingCartItem(@Body RequestBody line);

    /**
     * Add and remove both take one JSON line as the body and answer text.
     */
    @POST("webapi/ShoppingCart/AddItem")
    Observable<String> addShoppingCartItem(@Body RequestBody line);

    /**
     * Its group sequence query is named groupSeq, while GetContent calls it salePageGroupSeq.
     */
    @GET("webapi/ShoppingCart/GetSalePageInfo")
    Observable<String> getSalePageInfo(@Query("shopId") int shopId, @Query("salePageId") int salePageId,
                                       @Query("skuId") int skuId, @Query("groupSeq") int groupSeq);

    @GET("webapi/ShoppingCart/GetSalePageDetail")
    Observable<String> getSalePageDetail(@Query("salePageId") int salePageId, @Query("shopId") int shopId);

    @GET("webapi/Promotion/GetReachQtyPromotionDetail")
    Observable<PromotionDetail> getPromotionDetail(@Query("promotionId") int promotionId);

    /**
     * Has the same answer type as getPromotionDetail; start and count are query values that choose
     * a slice of the sale pages.
     */
    @GET("webapi/Promotion/GetReachQtyPromotionSalePages")
    Observable<PromotionDetail> getPromotionSalePages(@Query("promotionId") int promotionId, @Query("start") int start,
                                                      @Query("count") int count);
}
