// Local API stand-in (see ApiServer): the home screen's announcement and version check.
package localapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static localapi.ApiServer.reply;

final class HomeRoutes {

    static void register(ApiServer server) {
        server.route("/webapi/Announcement/GetCurrent", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject current = store.section("home").getAsJsonObject("announcements").getAsJsonObject(call.param("shopId"));
                return current == null ? new JsonObject() : current;
            }
        });
        server.route("/webapi/AppVersion/Check", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonElement latest = store.section("home").getAsJsonObject("versions").get(call.param("shopId"));
                JsonObject data = new JsonObject();
                data.add("LatestVer", latest);
                data.addProperty("NeedUpgrade", latest != null && !latest.getAsString().equals(call.param("appVer")));
                return reply("API0001", null, data);
            }
        });
    }
}
