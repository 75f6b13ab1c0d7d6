// Local API stand-in (see ApiServer): the shop's information and its promotions.
package localapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static localapi.ApiServer.reply;

final class ShopRoutes {

    static void register(ApiServer server) {
        server.route("/webapi/ShopIntroduction/GetShopInformation", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject shop = store.section("shopInformation").getAsJsonObject(call.param("shopId"));
                return reply(shop == null ? "API0002" : "API0001", null, shop);
            }
        });
        // Promotions of a type ("All" for every type), newest start first when asked, one page of them.
        server.route("/webapi/Promotion/GetList", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonArray all = store.section("promotions").getAsJsonArray(call.param("shopId"));
                List<JsonObject> found = new ArrayList<JsonObject>();
                String type = call.param("type");
                for (JsonElement promotion : all == null ? new JsonArray() : all) {
                    if ("All".equals(type) || promotion.getAsJsonObject().get("Type").getAsString().equals(type)) {
                        found.add(promotion.getAsJsonObject());
                    }
                }
                if ("Newest".equals(call.param("sortType"))) {
                    Collections.sort(found, new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return b.get("StartDateTime").getAsString().compareTo(a.get("StartDateTime").getAsString());
                        }
                    });
                }
                int start = Math.min(Integer.parseInt(call.param("startIndex")), found.size());
                int end = Math.min(start + Integer.parseInt(call.param("maxCount")), found.size());
                JsonArray page = new JsonArray();
                for (JsonObject promotion : found.subList(start, end)) {
                    page.add(promotion);
                }
                JsonObject data = new JsonObject();
                data.addProperty("TotalCount", found.size());
                data.add("Promotions", page);
                return reply("API0001", null, data);
            }
        });
    }
}
