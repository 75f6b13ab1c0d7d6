// Local API stand-in (see ApiServer): the member's cart with its reach-quantity promotions,
// shipping, sale page info, the promotions' sale pages and the checkout page.
package localapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static localapi.ApiServer.reply;

final class CartRoutes {

    static void register(ApiServer server) {
        server.route("/webapi/ShoppingCart/GetCount", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                return cart(call, store).getAsJsonObject("Data").get("TotalQty").getAsString();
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
                JsonObject data = body(call);
                JsonArray lines = new JsonArray();
                for (JsonElement group : data.getAsJsonArray("SalePageGroupList")) {
                    lines.addAll(stored(group.getAsJsonObject().getAsJsonArray("SalePageList")));
                }
                member(call, store).add("lines", lines);
                member(call, store).add("soldout", stored(data.getAsJsonArray("SoldoutSalePageList")));
                return cart(call, store);
            }
        });
        server.route("/webapi/ShoppingCart/UpdateQty", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject line = find(member(call, store).getAsJsonArray("lines"), body(call));
                int qty = body(call).get("Qty").getAsInt();
                if (line == null || qty < 1 || qty > page(store, line).get("Stock").getAsInt()) {
                    return reply("API0002", line == null ? "購物車沒有此商品" : "庫存不足", null);
                }
                line.addProperty("Qty", qty);
                return reply("API0001", "", null);
            }
        });
        server.route("/webapi/ShoppingCart/RemoveItem", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonArray lines = member(call, store).getAsJsonArray("lines");
                return lines.remove(find(lines, body(call))) ? reply("API0001", "", null) : reply("API0002", "購物車沒有此商品", null);
            }
        });
        server.route("/webapi/ShoppingCart/AddItem", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject member = member(call, store);
                JsonObject added = stored(body(call));
                JsonObject line = find(member.getAsJsonArray("lines"), added);
                int qty = added.get("Qty").getAsInt() + (line == null ? 0 : line.get("Qty").getAsInt());
                if (qty > page(store, added).get("Stock").getAsInt()) {
                    return reply("API0002", "庫存不足", null);
                }
                member.getAsJsonArray("soldout").remove(find(member.getAsJsonArray("soldout"), added));
                if (line == null) {
                    member.getAsJsonArray("lines").add(added);
                } else {
                    line.addProperty("Qty", qty);
                }
                return reply("API0001", "", null);
            }
        });
        server.route("/webapi/ShoppingCart/GetSalePageInfo", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject page = salePage(store, call.param("salePageId"));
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
                JsonObject answer = reply("API0001", "", null);
                answer.add("DeliveryTypes", types);
                return answer;
            }
        });
        server.route("/webapi/Promotion/GetReachQtyPromotionDetail", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                return salePages(store, call.param("promotionId"), 0, section(store).get("promotionPageSize").getAsInt());
            }
        });
        server.route("/webapi/Promotion/GetReachQtyPromotionSalePages", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                return salePages(store, call.param("promotionId"), Integer.parseInt(call.param("start")), Integer.parseInt(call.param("count")));
            }
        });
        server.route("/V2/ShoppingCart/Checkout", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonObject data = cart(call, store).getAsJsonObject("Data");
                StringBuilder html = new StringBuilder("<html><body><h1>結帳</h1><ul>");
                for (JsonElement line : data.getAsJsonArray("SalePageGroupList").get(0).getAsJsonObject().getAsJsonArray("SalePageList")) {
                    html.append("<li>").append(line.getAsJsonObject().get("Title").getAsString()).append(" x").append(line.getAsJsonObject().get("Qty")).append("</li>");
                }
                return html.append(String.format("</ul><p>合計 $%,.0f</p><a href=\"/Pay?k=%x\">付款</a></body></html>",
                        data.get("TotalPayment").getAsDouble(), memberKey(call, store).hashCode())).toString();
            }
        });
    }

    private static JsonObject section(Store store) {
        return store.section("cart");
    }

    private static JsonObject body(Call call) {
        return new JsonParser().parse(call.body).getAsJsonObject();
    }

    private static String memberKey(Call call, Store store) {
        String memberId = LoginRoutes.memberId(store, call.cookie("AUTH"));
        return memberId == null ? "guest" : memberId;
    }

    /** The member's stored lines and sold-out lines (an empty cart the first time). */
    private static JsonObject member(Call call, Store store) {
        JsonObject members = section(store).getAsJsonObject("members");
        String key = memberKey(call, store);
        if (!members.has(key)) {
            JsonObject member = new JsonObject();
            member.add("lines", new JsonArray());
            member.add("soldout", new JsonArray());
            members.add(key, member);
        }
        return members.getAsJsonObject(key);
    }

    private static JsonObject stored(JsonObject line) {
        JsonObject copy = new JsonObject();
        for (String key : new String[]{"SalePageId", "SaleProductSKUId", "SalePageGroupSeq", "Qty"}) {
            copy.add(key, line.get(key));
        }
        return copy;
    }

    private static JsonArray stored(JsonArray lines) {
        JsonArray copy = new JsonArray();
        for (JsonElement line : lines) {
            copy.add(stored(line.getAsJsonObject()));
        }
        return copy;
    }

    private static JsonObject find(JsonArray lines, JsonObject line) {
        for (JsonElement l : lines) {
            if (l.getAsJsonObject().get("SaleProductSKUId").getAsInt() == line.get("SaleProductSKUId").getAsInt()) {
                return l.getAsJsonObject();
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

    private static JsonObject salePages(Store store, String promotionId, int start, int count) {
        JsonArray pages = new JsonArray();
        for (JsonElement promotion : section(store).getAsJsonArray("promotions")) {
            JsonArray ids = promotion.getAsJsonObject().getAsJsonArray("SalePageIdList");
            for (int i = start; promotion.getAsJsonObject().get("Id").getAsString().equals(promotionId) && i < Math.min(ids.size(), start + count); i++) {
                pages.add(salePage(store, ids.get(i).getAsString()));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("TargetSalePageList", pages);
        return answer;
    }

    /** The member's cart with its promotions and totals. */
    private static JsonObject cart(Call call, Store store) {
        JsonArray lines = priced(store, member(call, store).getAsJsonArray("lines"));
        JsonArray promotions = new JsonArray();
        int qty = 0;
        double total = 0;
        for (JsonElement p : section(store).getAsJsonArray("promotions")) {
            JsonObject promotion = promotion(p.getAsJsonObject(), lines);
            if (promotion != null) {
                promotions.add(promotion);
                total += promotion.get("TotalPayment").getAsDouble();
            }
        }
        for (JsonElement l : lines) {
            JsonObject line = l.getAsJsonObject();
            qty += line.get("Qty").getAsInt();
            total += line.has("promoted") ? 0 : line.get("Qty").getAsInt() * line.get("Price").getAsDouble();
            line.remove("promoted");
        }
        JsonObject data = new JsonObject();
        data.add("SalePageGroupList", new JsonArray());
        data.getAsJsonArray("SalePageGroupList").add(new JsonObject());
        data.getAsJsonArray("SalePageGroupList").get(0).getAsJsonObject().add("SalePageList", lines);
        data.add("SoldoutSalePageList", priced(store, member(call, store).getAsJsonArray("soldout")));
        data.add("ReachQtyPromotionList", promotions);
        data.addProperty("TotalQty", qty);
        data.addProperty("TotalPayment", total);
        return reply("API0001", "", data);
    }

    private static JsonArray priced(Store store, JsonArray stored) {
        JsonArray lines = stored.deepCopy();
        for (JsonElement line : lines) {
            line.getAsJsonObject().add("Title", page(store, line.getAsJsonObject()).get("Title"));
            line.getAsJsonObject().add("Price", page(store, line.getAsJsonObject()).get("Price"));
        }
        return lines;
    }

    /**
     * A promotion over the cart's lines (marked "promoted"): each condition, largest first, takes
     * as many whole sets of its quantity as remain; the pieces left are condition 0, unmatched,
     * at their own price. Null when the cart holds none of its sale pages.
     */
    private static JsonObject promotion(JsonObject promotion, JsonArray lines) {
        List<Double> units = new ArrayList<Double>();
        for (JsonElement l : lines) {
            JsonObject line = l.getAsJsonObject();
            if (promotion.getAsJsonArray("SalePageIdList").contains(line.get("SalePageId"))) {
                line.addProperty("promoted", true);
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
            JsonObject c = conditions.get(0);
            for (JsonObject other : conditions) {
                c = other.get("Qty").getAsInt() > c.get("Qty").getAsInt() ? other : c;
            }
            conditions.remove(c);
            int size = c.get("Qty").getAsInt();
            int sets = remaining / size;
            if (sets > 0) {
                remaining -= sets * size;
                total += sets * c.get("Price").getAsDouble();
                calculated.add(condition(c.get("Id").getAsLong(), true, sets * size, sets * c.get("Price").getAsDouble()));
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
        JsonObject answer = promotion.deepCopy();
        answer.remove("Conditions");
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
