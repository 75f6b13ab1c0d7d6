// Part of the local API server stand-in (see ApiServer): the location wizard's member info, beacon
// info, beacon coupon redeem (once per member and coupon), the shop's locations and the logout.
package localapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class LocationRoutes {

    static void register(ApiServer server) {
        server.route("/webapi/LocationWizard/GetMemberInfo", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                String memberId = memberOf(call, store);
                JsonObject answer = result(memberId == null ? "API0002" : "API0001", null);
                if (memberId != null) {
                    answer.add("CrmMemberInfo", store.section("location").getAsJsonObject("members").get(memberId));
                }
                return answer;
            }
        });
        server.route("/webapi/LocationWizard/GetBeaconInfo", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject location = location(store, call.param("locationId"));
                return result(location != null && location.has("BeaconUUID") ? "API0001" : "API0002", null);
            }
        });
        server.route("/webapi/LocationWizard/BeaconCouponRedeem", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject data = store.section("location");
                String memberId = memberOf(call, store);
                JsonObject location = location(store, call.param("locationId"));
                String key = memberId + ":" + call.param("couponId");
                if (memberId == null) {
                    return result("API0003", "請先登入會員");
                }
                if (location == null || !location.has("BeaconUUID")
                        || !location.get("BeaconUUID").getAsString().equalsIgnoreCase(call.param("uuid"))) {
                    return result("API0002", "此門市沒有這個 Beacon");
                }
                if (!data.getAsJsonArray("coupons").contains(new JsonPrimitive(call.param("couponId")))) {
                    return result("API0002", "查無此優惠券");
                }
                if (data.getAsJsonObject("redeemed").has(key)) {
                    return result("API0002", "此優惠券已兌換過");
                }
                JsonObject redeem = new JsonObject();
                redeem.addProperty("LocationId", call.param("locationId"));
                redeem.addProperty("Code", call.param("code"));
                redeem.addProperty("Major", call.param("major"));
                redeem.addProperty("Minor", call.param("minor"));
                data.getAsJsonObject("redeemed").add(key, redeem);
                return result("API0001", "兌換成功");
            }
        });
        server.route("/webapi/Location/GetLocationList", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonArray list = store.section("location").getAsJsonObject("locations").getAsJsonArray(call.param("shopId"));
                JsonObject answer = result(list == null ? "API0002" : "API0001", null);
                answer.add("Data", list == null ? new JsonArray() : list);
                return answer;
            }
        });
        server.route("/webapi/LocationWizard/Logout", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                String auth = call.cookie("AUTH");
                String memberId = memberOf(call, store);
                if (memberId == null || !memberId.equals(call.param("memberId"))) {
                    return result("API0002", "會員尚未登入");
                }
                store.section("location").getAsJsonObject("sessions").remove(auth);
                return result("API0001", "已登出");
            }
        });
    }

    /** The member whose session the request's AUTH cookie names, or null. */
    private static String memberOf(Call call, Store store) {
        String auth = call.cookie("AUTH");
        JsonElement memberId = auth == null ? null : store.section("location").getAsJsonObject("sessions").get(auth);
        return memberId == null ? null : memberId.getAsString();
    }

    private static JsonObject location(Store store, String locationId) {
        for (java.util.Map.Entry<String, JsonElement> shop : store.section("location").getAsJsonObject("locations").entrySet()) {
            for (JsonElement location : shop.getValue().getAsJsonArray()) {
                if (location.getAsJsonObject().get("LocationId").getAsString().equals(locationId)) {
                    return location.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject result(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", code);
        answer.addProperty("Message", message);
        return answer;
    }
}
