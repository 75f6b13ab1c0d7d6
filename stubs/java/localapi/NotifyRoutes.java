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
        server.route("/webapi/AppNotification/GetPushProfile", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject member = member(call, store);
                return member == null ? reply("API0002", null) : reply("API0001", push(member));
            }
        });
        server.route("/webapi/AppNotification/UpdatePushProfile", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject member = member(call, store);
                if (member == null) {
                    return reply("API0002", null);
                }
                member.add("push", new JsonParser().parse(call.body).getAsJsonObject().getAsJsonObject("Data").get("APPPushProfileList"));
                return reply("API0001", push(member));
            }
        });
        server.route("/webapi/AppNotification/GetEmailNotify", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject member = member(call, store);
                if (member == null) {
                    call.status(401);
                    return null;
                }
                return member.get("email");
            }
        });
        server.route("/webapi/AppNotification/UpdateEmailNotify", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject member = member(call, store);
                if (member == null) {
                    call.status(401);
                    return null;
                }
                member.add("email", new JsonParser().parse(call.body));
                return member.get("email");
            }
        });
        server.route("/webapi/Member/Logout", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject member = member(call, store);
                if (member == null) {
                    return reply("API0002", null);
                }
                store.section("notify").getAsJsonObject("members").remove(call.cookie("AUTH"));
                store.section("notify").getAsJsonArray("loggedOut").add(call.cookie("AUTH"));
                return reply("API0001", null);
            }
        });
    }

    /** The logged-in member of the request's AUTH cookie, starting from the defaults; null when logged out. */
    static JsonObject member(Call call, Store store) {
        JsonObject notify = store.section("notify");
        String auth = call.cookie("AUTH");
        if (auth == null || auth.isEmpty() || notify.getAsJsonArray("loggedOut").contains(new JsonPrimitive(auth))) {
            return null;
        }
        if (!notify.getAsJsonObject("members").has(auth)) {
            notify.getAsJsonObject("members").add(auth, notify.getAsJsonObject("defaults").deepCopy());
        }
        return notify.getAsJsonObject("members").getAsJsonObject(auth);
    }

    static JsonObject push(JsonObject member) {
        JsonObject data = new JsonObject();
        data.add("APPPushProfileList", member.get("push"));
        return data;
    }

    static JsonObject reply(String code, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", code);
        answer.add("Data", data);
        return answer;
    }
}
