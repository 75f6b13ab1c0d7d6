package app.torlanix.ui;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.ShoppingCartActionProvider;
import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends AppTest {
    private ShoppingCartActivity activity;

    public static class CountEvents {
        int received;

        public void onEventMainThread(ShoppingCartCountEvent event) {
            received++;
        }
    }

    @Before
    public void openCart() throws Exception {
        server.reset();
        activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.cart_total_text).length() > 0;
            }
        });
    }

    private static void idleUntil(Callable<Boolean> condition) throws Exception {
        TestServer.idleUntil(condition);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View row(int index) {
        return ((ViewGroup) activity.findViewById(R.id.cart_items)).getChildAt(index);
    }

    private void clickAndWait(View view, final String totalBefore) throws Exception {
        view.performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !text(R.id.cart_total_text).equals(totalBefore);
            }
        });
    }

    @Test
    public void toolbarActionShowsStoredCountAndOpensCart() throws Exception {
        CartManager manager = new CartManager(app);
        manager.cartCount.setCount(0);
        assertEquals(View.GONE, new ShoppingCartActionProvider(app).onCreateActionView().findViewById(R.id.activity_product_info_gouwuche_badge).getVisibility());
        manager.cartCount.setCount(-1);
        assertEquals(View.GONE, new ShoppingCartActionProvider(app).onCreateActionView().findViewById(R.id.activity_product_info_gouwuche_badge).getVisibility());

        final CountEvents events = new CountEvents();
        AppEventBus.getInstance().subscribe(events, false, 0);
        TorlaNixApiClient.getShoppingCartCount(1457).subscribe(new CartCountSubscriber(manager, null));
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return events.received > 0;
            }
        });
        AppEventBus.getInstance().unsubscribe(events);
        View action = new ShoppingCartActionProvider(app).onCreateActionView();
        TextView badge = (TextView) action.findViewById(R.id.activity_product_info_gouwuche_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
        badge.performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartScreenShowsCartSyncsOnlyDataAndShippingErrorGivesNull() throws Exception {
        assertEquals("經典白T", ((TextView) row(0).findViewById(R.id.cart_item_title)).getText().toString());
        assertEquals("2", ((TextView) row(0).findViewById(R.id.cart_item_qty)).getText().toString());
        assertEquals("共5件 合計$3,190", text(R.id.cart_total_text));
        assertTrue(CartCache.getInstance().cartJson.contains("\"Data\""));

        final ShoppingCartV4[] synced = new ShoppingCartV4[1];
        activity.syncCart(new CartLoadListener() {
            public void onCartLoaded(ShoppingCartV4 cart) {
                synced[0] = cart;
            }
        });
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return synced[0] != null;
            }
        });
        JsonObject sent = new JsonParser().parse(server.lastCall("/webapi/ShoppingCart/SyncShoppingCart").body).getAsJsonObject();
        assertTrue(sent.has("SalePageGroupList"));
        assertFalse(sent.has("Data") || sent.has("ReturnCode"));

        server.store.section("cart").remove("shipping");
        activity.findViewById(R.id.cart_shipping_button).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return app.getString(R.string.cart_shipping_error).equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void quantityChangeShowsServerTotals() throws Exception {
        clickAndWait(row(0).findViewById(R.id.cart_item_plus), text(R.id.cart_total_text));
        assertEquals("共6件 合計$3,880", text(R.id.cart_total_text));
        assertEquals("3", ((TextView) row(0).findViewById(R.id.cart_item_qty)).getText().toString());
    }

    @Test
    public void cartActionsReachServerAndChangeCart() throws Exception {
        // rows: 3 lines, 2 sold-out lines (105 has no stock, 108 has), 1 promotion
        row(0).findViewById(R.id.cart_item_info).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(R.id.cart_info_text).length() > 0;
            }
        });
        assertEquals("經典白T：庫存 20 件，售價 $490", text(R.id.cart_info_text));

        clickAndWait(row(4).findViewById(R.id.cart_item_remove), text(R.id.cart_total_text));
        assertEquals("共6件 合計$3,610", text(R.id.cart_total_text));

        clickAndWait(row(2).findViewById(R.id.cart_item_remove), text(R.id.cart_total_text));
        assertEquals("共5件 合計$2,410", text(R.id.cart_total_text));

        assertEquals("已售完", ((TextView) row(3).findViewById(R.id.cart_item_qty)).getText().toString());
        activity.findViewById(R.id.cart_clear_soldout_button).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.lastCall("/webapi/ShoppingCart/SyncShoppingCart") != null && ((ViewGroup) activity.findViewById(R.id.cart_items)).getChildCount() == 4;
            }
        });
        assertEquals(0, server.store.section("cart").getAsJsonObject("members").getAsJsonObject("guest").getAsJsonArray("soldout").size());
    }

    @Test
    public void shippingListGroupsByTemperatureShowsFeesAndSelects() throws Exception {
        activity.findViewById(R.id.cart_shipping_button).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        final ShippingMethodFragment fragment = (ShippingMethodFragment) activity.getSupportFragmentManager().findFragmentById(R.id.cart_container);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.items.size() > 0;
            }
        });
        ShippingTypeAdapter adapter = fragment.adapter;
        int[] types = {3, 0, 0, 4, 1, 5, 2, 2};
        String[] fees = {null, "$100", "免運", null, "$1,500", null, "免運", "$200"};
        RecyclerView list = (RecyclerView) fragment.getView();
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
            if (fees[i] != null) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, types[i]);
                adapter.bindViewHolder(holder, i);
                assertEquals(fees[i], ((TextView) holder.itemView.findViewById(R.id.delivert_list_fee_type_text)).getText().toString());
            }
        }
        RecyclerView.ViewHolder ship = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(ship, 2);
        assertEquals("門市取貨付款", ((TextView) ship.itemView.findViewById(R.id.delivert_list_description_text)).getText().toString());
        ship.itemView.performClick();
        adapter.bindViewHolder(ship, 2);
        assertTrue(((RadioButton) ship.itemView.findViewById(R.id.delivery_list_selection_radio)).isChecked());
        assertEquals(Typeface.DEFAULT_BOLD, ((TextView) ship.itemView.findViewById(R.id.delivert_list_fee_type_text)).getTypeface());
        assertFalse(fragment.items.get(1).deliveryType.IsSelected);
        assertTrue(fragment.items.get(4).deliveryType.IsSelected);
    }

    @Test
    public void feeRulesAndHeaderTypes() {
        ArrayList<DeliveryTypeItem> items = new ArrayList<DeliveryTypeItem>();
        String[][] rules = {{"OverPrice", "false", "$60", "店到店（滿$1,000免運）"}, {"Other", "false", "", "店到店"}};
        for (String[] rule : rules) {
            DeliveryTypeList type = new DeliveryTypeList();
            type.FeeTypeDef = rule[0];
            type.IsReachFreeFee = Boolean.parseBoolean(rule[1]);
            type.Fee = 60;
            type.OverPrice = 1000;
            type.Description = "店到店";
            items.add(new DeliveryTypeItem("Normal", type));
        }
        items.add(new DeliveryTypeItem("FREEZER_HEAD", null));
        items.add(new DeliveryTypeItem("?", null));
        ShippingTypeAdapter adapter = new ShippingTypeAdapter(items, false);
        RecyclerView list = new RecyclerView(activity);
        for (int i = 0; i < rules.length; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(rules[i][2], ((TextView) holder.itemView.findViewById(R.id.delivert_list_fee_type_text)).getText().toString());
            assertEquals(rules[i][3], ((TextView) holder.itemView.findViewById(R.id.delivert_list_description_text)).getText().toString());
        }
        assertEquals(4, adapter.getItemViewType(2));
        assertEquals(6, adapter.getItemViewType(3));
    }
}
