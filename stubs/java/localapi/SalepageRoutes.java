// Local API stand-in (see ApiServer): sale page content and prices, and the member's VIP data.
package localapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static localapi.ApiServer.reply;

final class SalepageRoutes {

    static void register(ApiServer server) {
        // The list: a sticky tab row first when the page has several sections, then one web row per
        // piece of HTML; each tab points at the first row of its section.
        server.route("/webapi/SalePage/GetContent", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject page = page(call, store);
                JsonArray sections = page.getAsJsonArray("sections");
                JsonArray items = new JsonArray();
                JsonArray tabs = new JsonArray();
                if (sections.size() > 1) {
                    items.add(item("tab", null, false));
                }
                for (JsonElement element : sections) {
                    JsonObject section = element.getAsJsonObject();
                    JsonObject tab = new JsonObject();
                    tab.addProperty("name", section.get("tab").getAsString());
                    tab.addProperty("position", items.size());
                    tabs.add(tab);
                    for (JsonElement html : section.getAsJsonArray("rows")) {
                        items.add(item("web", html.getAsString(), page.get("inApp").getAsBoolean()));
                    }
                }
                JsonObject answer = new JsonObject();
                answer.add("title", page.get("title"));
                answer.add("items", items);
                answer.add("tabs", tabs);
                return answer;
            }
        });
        // The price is the lowest of the page's SKU prices.
        server.route("/webapi/SalePage/GetPrice", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject page = page(call, store);
                double price = Double.MAX_VALUE;
                for (JsonElement sku : page.getAsJsonArray("skus")) {
                    price = Math.min(price, sku.getAsJsonObject().get("price").getAsDouble());
                }
                JsonObject answer = new JsonObject();
                answer.add("SuggestPrice", page.get("suggestPrice"));
                answer.addProperty("Price", price);
                return answer;
            }
        });
        // A notice answers API0003 with it; IsUpdating holds for the next "updating" answers.
        server.route("/webapi/VipMember/GetVipMemberData", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject vip = store.section("vipmember").getAsJsonObject(call.param("shopId"));
                int updating = vip.get("updating").getAsInt();
                vip.addProperty("updating", Math.max(0, updating - 1));
                JsonObject data = vip.getAsJsonObject("member").deepCopy();
                data.addProperty("IsUpdating", updating > 0);
                boolean notice = vip.has("notice");
                return reply(notice ? "API0003" : "API0001", notice ? vip.get("notice").getAsString() : null, data);
            }
        });
    }

    private static JsonObject page(Call call, Store store) {
        return store.section("productplus").getAsJsonObject(call.param("salePageId"));
    }

    private static JsonObject item(String type, String content, boolean inApp) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("content", content);
        item.addProperty("inApp", inApp);
        return item;
    }
}
