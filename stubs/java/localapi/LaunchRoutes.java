// Part of the local API server stand-in (see ApiServer): the launch screen's member data, shop
// contract, push device registration and auto login.
package localapi;

import com.google.gson.JsonObject;

import java.util.UUID;

final class LaunchRoutes {

    static JsonObject reply(String code, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", code);
        answer.add("Data", data);
        return answer;
    }

    static JsonObject launch(Store store) {
        return store.section("launch");
    }

    /** The member whose auth token is given, or null. */
    static JsonObject member(Store store, String auth) {
        return auth == null ? null : launch(store).getAsJsonObject("members").getAsJsonObject(auth);
    }

    static void register(ApiServer server) {
        server.route("/webapi/Member/GetMemberData", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject member = member(store, call.cookie("AUTH"));
                JsonObject data = new JsonObject();
                data.addProperty("UserId", member == null ? "" : member.get("UserId").getAsString());
                return reply("API0001", data);
            }
        });
        server.route("/webapi/ShopContract/GetSetting", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject contract = launch(store).getAsJsonObject("contracts").getAsJsonObject(call.param("shopId"));
                return reply(contract == null ? "API0002" : "API0001", contract);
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
                launch(store).getAsJsonObject("devices").add(guid, device);
                JsonObject data = new JsonObject();
                data.addProperty("Guid", guid);
                return reply("API0001", data);
            }
        });
        server.route("/webapi/Device/UpdateGuid", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject device = launch(store).getAsJsonObject("devices").getAsJsonObject(call.param("guid"));
                if (device == null) {
                    return reply("API0002", null);
                }
                device.addProperty("Token", call.param("token"));
                return reply("API0001", device);
            }
        });
        server.route("/webapi/Login/AutoLogin", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject members = launch(store).getAsJsonObject("members");
                JsonObject member = member(store, call.param("auth"));
                if (member == null) {
                    launch(store).addProperty("failedLogins", launch(store).get("failedLogins").getAsInt() + 1);
                    return reply("API0002", null);
                }
                // A new session: a new auth token for the same member.
                String auth = "auth-" + UUID.randomUUID();
                members.add(auth, member);
                call.setCookie("AUTH", auth);
                call.setCookie("uAUTH", "u" + auth);
                return reply("API0001", member);
            }
        });
    }
}
