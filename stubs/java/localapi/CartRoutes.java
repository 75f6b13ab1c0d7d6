// Part of the local API server stand-in (see ApiServer): the member's cart (its lines, sold-out
// lines and reach-quantity promotions), shipping and sale page info.
package localapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class CartRoutes {

    static void register(ApiServer server) {
        server.route("/webapi/ShoppingCart/GetCount", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                return String.valueOf(cart(call, store).get("Data").getAsJsonObject().get("TotalQty").getAsInt());
            }
        });
        server.route("/webapi/ShoppingCart/GetShoppingCart", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                return cart(call, store);
            }
        });
        server.route("/webapi/ShoppingCart/SyncShoppingCart", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject data = new JsonParser().parse(call.body).getAsJsonObject();
                JsonArray lines = new JsonArray();
                for (JsonElement group : data.getAsJsonArray("SalePageGroupList")) {
                    for (JsonElement line : group.getAsJsonObject().getAsJsonArray("SalePageList")) {
                        lines.add(stored(line.getAsJsonObject()));
                    }
                }
                JsonArray soldout = new JsonArray();
                for (JsonElement line : data.getAsJsonArray("SoldoutSalePageList")) {
                    soldout.add(stored(line.getAsJsonObject()));
                }
                member(call, store).add("lines", lines);
                member(call, store).add("soldout", soldout);
                return cart(call, store);
            }
        });
        server.route("/webapi/ShoppingCart/UpdateQty", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject value = new JsonParser().parse(call.body).getAsJsonObject();
                JsonObject line = find(member(call, store).getAsJsonArray("lines"), value);
                int qty = value.get("Qty").getAsInt();
                if (line == null) {
                    return code("API0002", "購物車沒有此商品");
                } else if (qty < 1 || qty > page(store, line).get("Stock").getAsInt()) {
                    return code("API0002", "庫存不足");
                }
                line.addProperty("Qty", qty);
                return code("API0001", "");
            }
        });
        server.route("/webapi/ShoppingCart/RemoveItem", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject value = new JsonParser().parse(call.body).getAsJsonObject();
                JsonArray lines = member(call, store).getAsJsonArray("lines");
                return lines.remove(find(lines, value)) ? code("API0001", "") : code("API0002", "購物車沒有此商品");
            }
        });
        server.route("/webapi/ShoppingCart/AddItem", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject value = stored(new JsonParser().parse(call.body).getAsJsonObject());
                JsonObject member = member(call, store);
                JsonObject line = find(member.getAsJsonArray("lines"), value);
                int qty = value.get("Qty").getAsInt() + (line == null ? 0 : line.get("Qty").getAsInt());
                if (qty > page(store, value).get("Stock").getAsInt()) {
                    return code("API0002", "庫存不足");
                }
                member.getAsJsonArray("soldout").remove(find(member.getAsJsonArray("soldout"), value));
                if (line == null) {
                    member.getAsJsonArray("lines").add(value);
                } else {
                    line.addProperty("Qty", qty);
                }
                return code("API0001", "");
            }
        });
        server.route("/webapi/ShoppingCart/GetSalePageInfo", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject page = section(store).getAsJsonObject("catalogue").getAsJsonObject(call.param("salePageId"));
                return String.format("%s：庫存 %d 件，售價 $%,d", page.get("Title").getAsString(),
                        page.get("Stock").getAsInt(), page.get("Price").getAsInt());
            }
        });
        server.route("/webapi/ShoppingCart/GetSalePageDetail", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                return salePage(store, call.param("salePageId"));
            }
        });
        server.route("/webapi/ShoppingCart/GetShopShipping", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                double total = cart(call, store).getAsJsonObject("Data").get("TotalPayment").getAsDouble();
                JsonArray types = section(store).getAsJsonArray("shipping").deepCopy();
                for (JsonElement type : types) {
                    JsonObject t = type.getAsJsonObject();
                    t.addProperty("IsReachFreeFee", t.has("OverPrice") && total >= t.get("OverPrice").getAsDouble());
                }
                JsonObject answer = code("API0001", "");
                answer.add("DeliveryTypes", types);
                return answer;
            }
        });
    }

    private static JsonObject section(Store store) {
        return store.section("cart");
    }

    private static String memberKey(Call call) {
        String auth = call.cookie("AUTH");
        return auth == null ? "guest" : auth;
    }

    /** The member's stored lines and sold-out lines (an empty cart the first time). */
    private static JsonObject member(Call call, Store store) {
        JsonObject members = section(store).getAsJsonObject("members");
        if (!members.has(memberKey(call))) {
            JsonObject member = new JsonObject();
            member.add("lines", new JsonArray());
            member.add("soldout", new JsonArray());
            members.add(memberKey(call), member);
        }
        return members.getAsJsonObject(memberKey(call));
    }

    private static JsonObject stored(JsonObject line) {
        JsonObject copy = new JsonObject();
        for (String key : new String[]{"SalePageId", "SaleProductSKUId", "SalePageGroupSeq", "Qty"}) {
            copy.add(key, line.get(key));
        }
        return copy;
    }

    private static JsonObject find(JsonArray lines, JsonObject value) {
        for (JsonElement line : lines) {
            if (line.getAsJsonObject().get("SaleProductSKUId").getAsInt() == value.get("SaleProductSKUId").getAsInt()) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject page(Store store, JsonObject line) {
        return section(store).getAsJsonObject("catalogue").getAsJsonObject(line.get("SalePageId").getAsString());
    }

    private static JsonObject salePage(Store store, String id) {
        JsonObject page = section(store).getAsJsonObject("catalogue").getAsJsonObject(id).deepCopy();
        page.addProperty("SalePageId", Integer.parseInt(id));
        return page;
    }

    private static JsonObject code(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", code);
        answer.addProperty("Message", message);
        return answer;
    }

    /** The member's cart as the cart API answers it, its promotions and totals computed. */
    private static JsonObject cart(Call call, Store store) {
        JsonObject member = member(call, store);
        JsonArray lines = priced(store, member.getAsJsonArray("lines"));
        JsonArray promotions = new JsonArray();
        int totalQty = 0;
        double total = 0;
        List<Integer> promoted = new ArrayList<Integer>();
        for (JsonElement p : section(store).getAsJsonArray("promotions")) {
            JsonObject promotion = promotion(p.getAsJsonObject(), lines, promoted);
            if (promotion != null) {
                promotions.add(promotion);
                total += promotion.get("TotalPayment").getAsDouble();
            }
        }
        for (JsonElement l : lines) {
            JsonObject line = l.getAsJsonObject();
            totalQty += line.get("Qty").getAsInt();
            if (!promoted.contains(line.get("SalePageId").getAsInt())) {
                total += line.get("Qty").getAsInt() * line.get("Price").getAsDouble();
            }
        }
        JsonObject group = new JsonObject();
        group.add("SalePageList", lines);
        JsonObject data = new JsonObject();
        data.add("SalePageGroupList", new JsonArray());
        data.getAsJsonArray("SalePageGroupList").add(group);
        data.add("SoldoutSalePageList", priced(store, member.getAsJsonArray("soldout")));
        data.add("ReachQtyPromotionList", promotions);
        data.addProperty("TotalQty", totalQty);
        data.addProperty("TotalPayment", total);
        JsonObject answer = code("API0001", "");
        answer.add("Data", data);
        return answer;
    }

    private static JsonArray priced(Store store, JsonArray stored) {
        JsonArray lines = new JsonArray();
        for (JsonElement l : stored) {
            JsonObject line = l.getAsJsonObject().deepCopy();
            line.add("Title", page(store, line).get("Title"));
            line.add("Price", page(store, line).get("Price"));
            lines.add(line);
        }
        return lines;
    }

    /**
     * A promotion over the cart's lines: each condition (largest first) takes as many whole sets
     * of its quantity as remain; the pieces left are the unmatched condition 0 at their own price.
     */
    private static JsonObject promotion(JsonObject promotion, JsonArray lines, List<Integer> promoted) {
        List<Double> units = new ArrayList<Double>();
        JsonArray ids = promotion.getAsJsonArray("SalePageIdList");
        for (JsonElement l : lines) {
            JsonObject line = l.getAsJsonObject();
            if (ids.contains(line.get("SalePageId"))) {
                promoted.add(line.get("SalePageId").getAsInt());
                for (int i = 0; i < line.get("Qty").getAsInt(); i++) {
                    units.add(line.get("Price").getAsDouble());
                }
            }
        }
        if (units.isEmpty()) {
            return null;
        }
        List<JsonObject> conditions = new ArrayList<JsonObject>();
        for (JsonElement c : promotion.getAsJsonArray("Conditions")) {
            conditions.add(c.getAsJsonObject());
        }
        JsonArray calculated = new JsonArray();
        int remaining = units.size();
        double total = 0;
        while (!conditions.isEmpty()) {
            JsonObject largest = conditions.get(0);
            for (JsonObject c : conditions) {
                largest = c.get("Qty").getAsInt() > largest.get("Qty").getAsInt() ? c : largest;
            }
            conditions.remove(largest);
            int sets = remaining / largest.get("Qty").getAsInt();
            if (sets > 0) {
                remaining -= sets * largest.get("Qty").getAsInt();
                total += sets * largest.get("Price").getAsDouble();
                calculated.add(condition(largest.get("Id").getAsLong(), true, sets * largest.get("Qty").getAsInt(), sets * largest.get("Price").getAsDouble()));
            }
        }
        if (remaining > 0) {
            double rest = 0;
            for (double unit : units.subList(units.size() - remaining, units.size())) {
                rest += unit;
            }
            total += rest;
            calculated.add(condition(0, false, remaining, rest));
        }
        JsonObject answer = new JsonObject();
        answer.add("Id", promotion.get("Id"));
        answer.add("Title", promotion.get("Title"));
        answer.add("SalePageIdList", ids);
        answer.add("CalculatedConditions", calculated);
        answer.addProperty("TotalQty", units.size());
        answer.addProperty("TotalPayment", total);
        return answer;
    }

    private static JsonObject condition(long id, boolean matched, int qty, double payment) {
        JsonObject condition = new JsonObject();
        condition.addProperty("Id", id);
        condition.addProperty("IsMatched", matched);
        condition.addProperty("SalePageTotalQty", qty);
        condition.addProperty("TotalPayment", payment);
        return condition;
    }
}
