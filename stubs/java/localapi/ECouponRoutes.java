// Local API stand-in (see ApiServer): the shop's e-coupons, the member's statuses and taking one.
package localapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static localapi.ApiServer.reply;

final class ECouponRoutes {

    static void register(ApiServer server) {
        server.route("/api/ECoupon/GetShopECouponList", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject shop = new JsonObject();
                shop.addProperty("ShopId", Integer.parseInt(call.param("shopId")));
                JsonArray coupons = new JsonArray();
                for (JsonElement id : shopCoupons(store, call.param("shopId"))) {
                    coupons.add(coupon(store, id));
                }
                shop.add("ECouponList", coupons);
                JsonArray shops = new JsonArray();
                shops.add(shop);
                JsonObject answer = new JsonObject();
                answer.add("ShopECouponList", shops);
                return answer;
            }
        });
        server.route("/api/ECoupon/GetMemberECouponStatusList", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                String memberId = LoginRoutes.memberId(store, call.cookie("AUTH"));
                return memberId == null ? new JsonObject() : statuses(store, memberId, shopCoupons(store, call.param("shopId")));
            }
        });
        server.route("/api/ECoupon/TakeECoupon", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                String memberId = LoginRoutes.memberId(store, call.cookie("AUTH"));
                JsonPrimitive id = new JsonPrimitive(Integer.parseInt(call.param("eCouponId")));
                JsonObject coupon = coupon(store, id);
                JsonArray one = new JsonArray();
                one.add(id);
                if (memberId == null) {
                    return reply("API0002", "請先登入", null);
                }
                if (!taken(store, memberId).contains(id)) {
                    int count = coupon.get("CouponTotalCount").getAsInt();
                    if (count == 0) {
                        return reply("API0003", "折價券已被領完", null);
                    }
                    coupon.addProperty("CouponTotalCount", count - 1);
                    taken(store, memberId).add(id);
                }
                return statuses(store, memberId, one);
            }
        });
        server.route("/api/ECoupon/GetMemberData", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                String memberId = LoginRoutes.memberId(store, call.cookie("AUTH"));
                boolean firstDownload = false;
                for (JsonElement id : memberId == null ? new JsonArray() : taken(store, memberId)) {
                    firstDownload |= "firstdownload".equalsIgnoreCase(coupon(store, id).get("TypeDef").getAsString());
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("HasTakenFirstDownloadCoupon", firstDownload);
                return answer;
            }
        });
    }

    private static JsonArray shopCoupons(Store store, String shopId) {
        JsonObject shops = store.section("ecoupon").getAsJsonObject("shops");
        return shops.has(shopId) ? shops.getAsJsonArray(shopId) : new JsonArray();
    }

    private static JsonObject coupon(Store store, JsonElement id) {
        return store.section("ecoupon").getAsJsonObject("coupons").getAsJsonObject(id.getAsString());
    }

    private static JsonArray taken(Store store, String memberId) {
        JsonObject taken = store.section("ecoupon").getAsJsonObject("taken");
        if (!taken.has(memberId)) {
            taken.add(memberId, new JsonArray());
        }
        return taken.getAsJsonArray(memberId);
    }

    private static JsonObject statuses(Store store, String memberId, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject status = new JsonObject();
            status.addProperty("ECouponId", id.getAsInt());
            status.addProperty("HasNormalCoupon", taken(store, memberId).contains(id));
            list.add(status);
        }
        JsonObject answer = reply("API0001", "", null);
        answer.add("MemberECouponStatusList", list);
        return answer;
    }
}
