// Local API stand-in (see ApiServer): notification settings per guid and logged-in member, and logout.
package localapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static localapi.ApiServer.reply;

final class NotifyRoutes {

    static void register(ApiServer server) {
        server.route("/webapi/AppNotification/GetGuidInfo", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonElement info = store.section("notify").getAsJsonObject("guids").get(call.param("guid"));
                return reply("API0001", null, info == null ? new JsonObject() : info);
            }
        });
        ApiServer.Route member = new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject notify = store.section("notify");
                String memberId = LoginRoutes.memberId(store, call.cookie("AUTH"));
                boolean email = call.path.contains("Email");
                if (memberId == null) {
                    call.status = email ? 401 : 200;
                    return email ? null : reply("API0002", null, null);
                }
                if (call.path.endsWith("Logout")) {
                    LoginRoutes.endSession(call, store);
                    return reply("API0001", null, null);
                }
                JsonObject members = notify.getAsJsonObject("members");
                if (!members.has(memberId)) {
                    members.add(memberId, notify.getAsJsonObject("defaults").deepCopy());
                }
                JsonObject member = members.getAsJsonObject(memberId);
                if (call.path.contains("Update")) {
                    JsonObject body = new JsonParser().parse(call.body).getAsJsonObject();
                    member.add(email ? "email" : "push", email ? body : body.getAsJsonObject("Data").get("APPPushProfileList"));
                }
                if (email) {
                    return member.get("email");
                }
                JsonObject data = new JsonObject();
                data.add("APPPushProfileList", member.get("push"));
                return reply("API0001", null, data);
            }
        };
        for (String path : new String[]{"GetPushProfile", "UpdatePushProfile", "GetEmailNotify", "UpdateEmailNotify"}) {
            server.route("/webapi/AppNotification/" + path, member);
        }
        server.route("/webapi/Member/Logout", member);
    }
}
