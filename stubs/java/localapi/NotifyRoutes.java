// Part of the local API server stand-in (see ApiServer): notification settings (guid info, push
// profile, e-mail notifications) and member logout, per member (AUTH cookie) and guid.
package localapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

final class NotifyRoutes {

    static void register(ApiServer server) {
        server.route("/webapi/AppNotification/GetGuidInfo", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonElement info = store.section("notify").getAsJsonObject("guids").get(call.param("guid"));
                return reply("API0001", info == null ? new JsonObject() : info);
            }
        });
        ApiServer.Route member = new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject notify = store.section("notify");
                String auth = call.cookie("AUTH");
                boolean email = call.path.contains("Email");
                if (auth == null || notify.getAsJsonArray("loggedOut").contains(new JsonPrimitive(auth))) {
                    call.status(email ? 401 : 200);
                    return email ? null : reply("API0002", null);
                }
                JsonObject members = notify.getAsJsonObject("members");
                if (!members.has(auth)) {
                    members.add(auth, notify.getAsJsonObject("defaults").deepCopy());
                }
                JsonObject member = members.getAsJsonObject(auth);
                if (call.path.endsWith("Logout")) {
                    notify.getAsJsonArray("loggedOut").add(auth);
                    return reply("API0001", null);
                }
                if (call.path.contains("Update")) {
                    JsonObject body = new JsonParser().parse(call.body).getAsJsonObject();
                    member.add(email ? "email" : "push", email ? body : body.getAsJsonObject("Data").get("APPPushProfileList"));
                }
                if (email) {
                    return member.get("email");
                }
                JsonObject data = new JsonObject();
                data.add("APPPushProfileList", member.get("push"));
                return reply("API0001", data);
            }
        };
        for (String path : new String[]{"GetPushProfile", "UpdatePushProfile", "GetEmailNotify", "UpdateEmailNotify"}) {
            server.route("/webapi/AppNotification/" + path, member);
        }
        server.route("/webapi/Member/Logout", member);
    }

    static JsonObject reply(String code, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", code);
        answer.add("Data", data);
        return answer;
    }
}
