// Part of the local API server stand-in (see ApiServer): the member's login, account check,
// verification codes and the registration steps after a login.
package localapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class LoginRoutes {

    static void register(ApiServer server) {
        server.route("/webapi/Login/CheckAccount", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject account = account(store, call.param("account"));
                if (account == null) {
                    return result("API3159", "此帳號尚未註冊");
                }
                store.section("login").addProperty("checked", call.param("account"));
                String state = account.get("State").getAsString();
                return result("noPassword".equals(state) ? "API3151" : "resetRequired".equals(state) ? "API3154" : "API3152", "");
            }
        });
        server.route("/webapi/Login/SendVerificationCode", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject login = store.section("login");
                if (!login.has("checked")) {
                    return result("API3159", "請先輸入帳號");
                }
                String to = login.get("checked").getAsString();
                account(store, to).addProperty("SentCode", call.param("action"));
                return result("API0001", "驗證碼已寄至 " + to);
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
                // The member of the app token given at the last login, or of the stored cookie.
                for (Map.Entry<String, JsonElement> entry : store.section("login").getAsJsonObject("accounts").entrySet()) {
                    JsonObject account = entry.getValue().getAsJsonObject();
                    if (matches(account, "Token", call.param("token")) || matches(account, "uAuth", call.cookie("uAUTH"))) {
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
                JsonObject member = member(call, store);
                if (member == null) {
                    return result("API0002", "請先登入");
                }
                member.addProperty("SavedShopId", Integer.parseInt(call.param("shopId")));
                return result("API0001", "");
            }
        });
        server.route("/webapi/TraceList/GetList", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject member = member(call, store);
                JsonObject answer = result(member == null ? "API0002" : "API0001", "");
                answer.add("Data", member == null || !member.has("TraceList") ? new JsonArray() : member.get("TraceList"));
                return answer;
            }
        });
        server.route("/webapi/TraceList/Merge", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject member = member(call, store);
                if (member == null) {
                    return result("API0002", "請先登入");
                }
                JsonArray merged = member.has("TraceList") ? member.getAsJsonArray("TraceList") : new JsonArray();
                for (JsonElement id : new JsonParser().parse(call.param("traceList")).getAsJsonObject().getAsJsonArray("Data")) {
                    if (!merged.contains(id)) {
                        merged.add(id);
                    }
                }
                member.add("TraceList", merged);
                member.addProperty("Merged", true);
                return result("API0001", "");
            }
        });
    }

    static JsonObject account(Store store, String name) {
        return name == null ? null : store.section("login").getAsJsonObject("accounts").getAsJsonObject(name);
    }

    /** The logged-in member whose uAUTH cookie the request carries, or null. */
    static JsonObject member(Call call, Store store) {
        for (Map.Entry<String, JsonElement> entry : store.section("login").getAsJsonObject("accounts").entrySet()) {
            if (matches(entry.getValue().getAsJsonObject(), "uAuth", call.cookie("uAUTH"))) {
                return entry.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean matches(JsonObject object, String name, String value) {
        return value != null && object.has(name) && object.get(name).getAsString().equals(value);
    }

    /** A new login: new auth cookies and a new app token for the account. */
    private static JsonObject logIn(Call call, Store store, JsonObject account) {
        JsonObject login = store.section("login");
        int issued = login.get("issued").getAsInt() + 1;
        login.addProperty("issued", issued);
        String id = account.get("MemberId").getAsString() + "-" + issued;
        account.addProperty("uAuth", "u" + id);
        account.addProperty("Token", "t" + id);
        call.setCookie("AUTH", "a" + id);
        call.setCookie("uAUTH", "u" + id);
        JsonObject answer = result("API0001", "");
        JsonObject data = new JsonObject();
        data.addProperty("Token", "t" + id);
        answer.add("Data", data);
        return answer;
    }

    private static JsonObject failure(String message, int failed) {
        JsonObject answer = result("API3155", message);
        JsonObject data = new JsonObject();
        data.addProperty("FailedCount", failed);
        answer.add("Data", data);
        return answer;
    }

    private static JsonObject result(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", code);
        answer.addProperty("Message", message);
        return answer;
    }
}
