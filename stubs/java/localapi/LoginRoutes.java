// Local API stand-in (see ApiServer): login, account check, verification codes, the steps after
// a login, and the sessions (AUTH cookie -> MemberId) where every area finds the logged-in member.
package localapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import static localapi.ApiServer.reply;

final class LoginRoutes {

    static void register(ApiServer server) {
        server.route("/webapi/Login/CheckAccount", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject account = account(store, call.param("account"));
                if (account == null) {
                    return reply("API3159", "此帳號尚未註冊", null);
                }
                store.section("login").addProperty("checked", call.param("account"));
                String state = account.get("State").getAsString();
                return reply("noPassword".equals(state) ? "API3151" : "resetRequired".equals(state) ? "API3154" : "API3152", "", null);
            }
        });
        server.route("/webapi/Login/SendVerificationCode", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject login = store.section("login");
                if (!login.has("checked")) {
                    return reply("API3159", "請先輸入帳號", null);
                }
                return reply("API0001", "驗證碼已寄至 " + login.get("checked").getAsString(), null);
            }
        });
        server.route("/webapi/Login/LoginTorlaNixMember", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject account = account(store, call.param("account"));
                if (account == null) {
                    return failure("帳號或密碼錯誤", 0);
                }
                int failed = account.get("Failed").getAsInt();
                if (failed >= 5) {
                    return failure("帳號已鎖定", failed);
                }
                if (!account.get("Password").getAsString().equals(call.param("password"))) {
                    account.addProperty("Failed", ++failed);
                    return failure("密碼錯誤，已失敗 " + failed + " 次", failed);
                }
                account.addProperty("Failed", 0);
                return logIn(call, store, account);
            }
        });
        server.route("/webapi/Login/AppLogin", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                // The member of the app token given at the last login, or of the request's session.
                String memberId = memberId(store, call.cookie("AUTH"));
                for (Map.Entry<String, JsonElement> entry : store.section("login").getAsJsonObject("accounts").entrySet()) {
                    JsonObject account = entry.getValue().getAsJsonObject();
                    if (matches(account, "Token", call.param("token")) || matches(account, "MemberId", memberId)) {
                        return logIn(call, store, account);
                    }
                }
                return failure("請重新登入", 0);
            }
        });
        server.route("/webapi/Login/ThirdPartyLogin", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject link = store.section("login").getAsJsonObject("facebook").getAsJsonObject(call.param("openId"));
                if (!"ThirdpartyAuth".equals(call.param("type")) || link == null || !matches(link, "AccessToken", call.param("accessToken"))) {
                    return failure("Facebook 驗證失敗", 0);
                }
                return logIn(call, store, account(store, link.get("Account").getAsString()));
            }
        });
        server.route("/webapi/Member/SaveMemberData", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                return member(call, store) == null ? reply("API0002", "請先登入", null) : reply("API0001", "", null);
            }
        });
        server.route("/webapi/TraceList/GetList", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject member = member(call, store);
                return reply(member == null ? "API0002" : "API0001", "",
                        member == null || !member.has("TraceList") ? new JsonArray() : member.get("TraceList"));
            }
        });
        server.route("/webapi/TraceList/Merge", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject member = member(call, store);
                if (member == null) {
                    return reply("API0002", "請先登入", null);
                }
                JsonArray merged = member.has("TraceList") ? member.getAsJsonArray("TraceList") : new JsonArray();
                for (JsonElement id : new JsonParser().parse(call.param("traceList")).getAsJsonObject().getAsJsonArray("Data")) {
                    if (!merged.contains(id)) {
                        merged.add(id);
                    }
                }
                member.add("TraceList", merged);
                member.addProperty("Merged", true);
                return reply("API0001", "", null);
            }
        });
    }

    private static JsonObject account(Store store, String name) {
        return name == null ? null : store.section("login").getAsJsonObject("accounts").getAsJsonObject(name);
    }

    /** The MemberId of the session that the AUTH value names, or null. */
    static String memberId(Store store, String auth) {
        JsonElement memberId = auth == null ? null : store.section("login").getAsJsonObject("sessions").get(auth);
        return memberId == null ? null : memberId.getAsString();
    }

    private static JsonObject member(Call call, Store store) {
        String memberId = memberId(store, call.cookie("AUTH"));
        for (Map.Entry<String, JsonElement> entry : store.section("login").getAsJsonObject("accounts").entrySet()) {
            if (matches(entry.getValue().getAsJsonObject(), "MemberId", memberId)) {
                return entry.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    /** A new session with new AUTH and uAUTH cookies; answers its id "<MemberId>-<n>". */
    static String startSession(Call call, Store store, String memberId) {
        JsonObject login = store.section("login");
        int issued = login.get("issued").getAsInt() + 1;
        login.addProperty("issued", issued);
        String id = memberId + "-" + issued;
        login.getAsJsonObject("sessions").addProperty("a" + id, memberId);
        call.setCookie("AUTH", "a" + id);
        call.setCookie("uAUTH", "u" + id);
        return id;
    }

    static void endSession(Call call, Store store) {
        store.section("login").getAsJsonObject("sessions").remove(call.cookie("AUTH"));
    }

    private static boolean matches(JsonObject object, String name, String value) {
        return value != null && object.has(name) && object.get(name).getAsString().equals(value);
    }

    /** A new login: a new session and a new app token for the account. */
    private static JsonObject logIn(Call call, Store store, JsonObject account) {
        String id = startSession(call, store, account.get("MemberId").getAsString());
        account.addProperty("Token", "t" + id);
        JsonObject data = new JsonObject();
        data.addProperty("Token", "t" + id);
        data.add("MemberCardId", account.get("MemberId"));
        data.add("FullName", account.get("FullName"));
        return reply("API0001", "", data);
    }

    private static JsonObject failure(String message, int failed) {
        JsonObject data = new JsonObject();
        data.addProperty("FailedCount", failed);
        return reply("API3155", message, data);
    }
}
