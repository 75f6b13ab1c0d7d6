// Part of the local API server stand-in (see ApiServer): the shop's e-coupons, the logged-in
// member's statuses and taking a coupon, which lowers its count.
package localapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
                JsonObject member = LoginRoutes.member(call, store);
                return member == null ? new JsonObject() : statuses(store, member, shopCoupons(store, call.param("shopId")));
            }
        });
        server.route("/api/ECoupon/TakeECoupon", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject member = LoginRoutes.member(call, store);
                JsonPrimitive id = new JsonPrimitive(Integer.parseInt(call.param("eCouponId")));
                JsonObject coupon = coupon(store, id);
                JsonArray one = new JsonArray();
                one.add(id);
                if (member == null) {
                    return result("API0002", "請先登入");
                }
                if (!taken(store, member).contains(id)) {
                    int count = coupon.get("CouponTotalCount").getAsInt();
                    if (count == 0) {
                        return result("API0003", "折價券已被領完");
                    }
                    coupon.addProperty("CouponTotalCount", count - 1);
                    taken(store, member).add(id);
                }
                return statuses(store, member, one);
            }
        });
        server.route("/api/ECoupon/GetMemberData", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject member = LoginRoutes.member(call, store);
                boolean firstDownload = false;
                for (JsonElement id : member == null ? new JsonArray() : taken(store, member)) {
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

    private static JsonArray taken(Store store, JsonObject member) {
        JsonObject taken = store.section("ecoupon").getAsJsonObject("taken");
        String memberId = member.get("MemberId").getAsString();
        if (!taken.has(memberId)) {
            taken.add(memberId, new JsonArray());
        }
        return taken.getAsJsonArray(memberId);
    }

    private static JsonObject statuses(Store store, JsonObject member, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject status = new JsonObject();
            status.addProperty("ECouponId", id.getAsInt());
            status.addProperty("HasNormalCoupon", taken(store, member).contains(id));
            list.add(status);
        }
        JsonObject answer = result("API0001", "");
        answer.add("MemberECouponStatusList", list);
        return answer;
    }

    private static JsonObject result(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", code);
        answer.addProperty("Message", message);
        return answer;
    }
}
