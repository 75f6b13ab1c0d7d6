// Local API stand-in (see ApiServer): the launch screen's member data, shop contract, push device
// registration.
package localapi;

import com.google.gson.JsonObject;

import java.util.UUID;

import static localapi.ApiServer.reply;

final class LaunchRoutes {

    static void register(ApiServer server) {
        server.route("/webapi/Member/GetMemberData", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                String memberId = LoginRoutes.memberId(store, call.cookie("AUTH"));
                JsonObject member = memberId == null ? null : store.section("launch").getAsJsonObject("members").getAsJsonObject(memberId);
                JsonObject data = new JsonObject();
                data.addProperty("UserId", member == null ? "" : member.get("UserId").getAsString());
                return reply("API0001", null, data);
            }
        });
        server.route("/webapi/ShopContract/GetSetting", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject contract = store.section("launch").getAsJsonObject("contracts").getAsJsonObject(call.param("shopId"));
                return reply(contract == null ? "API0002" : "API0001", null, contract);
            }
        });
        server.route("/webapi/Device/Register", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject device = new JsonObject();
                device.addProperty("UserId", call.param("userId"));
                device.addProperty("ShopId", call.param("shopId"));
                device.addProperty("Token", call.param("token"));
                String guid = UUID.randomUUID().toString();
                store.section("launch").getAsJsonObject("devices").add(guid, device);
                JsonObject data = new JsonObject();
                data.addProperty("Guid", guid);
                return reply("API0001", null, data);
            }
        });
        server.route("/webapi/Device/UpdateGuid", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject device = store.section("launch").getAsJsonObject("devices").getAsJsonObject(call.param("guid"));
                if (device == null) {
                    return reply("API0002", null, null);
                }
                device.addProperty("Token", call.param("token"));
                return reply("API0001", null, device);
            }
        });
    }
}
