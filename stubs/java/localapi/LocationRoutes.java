// Local API stand-in (see ApiServer): the location wizard's member info, beacon info, beacon
// coupon redeem (once per member and coupon), the shop's locations and the logout.
package localapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static localapi.ApiServer.reply;

final class LocationRoutes {

    static void register(ApiServer server) {
        server.route("/webapi/LocationWizard/GetMemberInfo", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                String memberId = LoginRoutes.memberId(store, call.cookie("AUTH"));
                JsonObject answer = reply(memberId == null ? "API0002" : "API0001", null, null);
                answer.add("CrmMemberInfo", memberId == null ? null : store.section("location").getAsJsonObject("members").get(memberId));
                return answer;
            }
        });
        server.route("/webapi/LocationWizard/GetBeaconInfo", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject location = location(store, call.param("locationId"));
                return reply(location != null && location.has("BeaconUUID") ? "API0001" : "API0002", null, null);
            }
        });
        server.route("/webapi/LocationWizard/BeaconCouponRedeem", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject data = store.section("location");
                String memberId = LoginRoutes.memberId(store, call.cookie("AUTH"));
                JsonObject location = location(store, call.param("locationId"));
                String key = memberId + ":" + call.param("couponId");
                if (memberId == null) {
                    return reply("API0003", "請先登入會員", null);
                }
                if (location == null || !location.has("BeaconUUID")
                        || !location.get("BeaconUUID").getAsString().equalsIgnoreCase(call.param("uuid"))) {
                    return reply("API0002", "此門市沒有這個 Beacon", null);
                }
                if (!data.getAsJsonArray("coupons").contains(new JsonPrimitive(call.param("couponId")))) {
                    return reply("API0002", "查無此優惠券", null);
                }
                if (data.getAsJsonObject("redeemed").has(key)) {
                    return reply("API0002", "此優惠券已兌換過", null);
                }
                JsonObject redeem = new JsonObject();
                redeem.addProperty("Code", call.param("code"));
                data.getAsJsonObject("redeemed").add(key, redeem);
                return reply("API0001", "兌換成功", null);
            }
        });
        server.route("/webapi/Location/GetLocationList", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonArray list = store.section("location").getAsJsonObject("locations").getAsJsonArray(call.param("shopId"));
                return reply(list == null ? "API0002" : "API0001", null, list == null ? new JsonArray() : list);
            }
        });
        server.route("/webapi/LocationWizard/Logout", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                String memberId = LoginRoutes.memberId(store, call.cookie("AUTH"));
                if (memberId == null || !memberId.equals(call.param("memberId"))) {
                    return reply("API0002", "會員尚未登入", null);
                }
                LoginRoutes.endSession(call, store);
                return reply("API0001", "已登出", null);
            }
        });
    }

    private static JsonObject location(Store store, String locationId) {
        for (Map.Entry<String, JsonElement> shop : store.section("location").getAsJsonObject("locations").entrySet()) {
            for (JsonElement location : shop.getValue().getAsJsonArray()) {
                if (location.getAsJsonObject().get("LocationId").getAsString().equals(locationId)) {
                    return location.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
