/*
 * Drives the shopping cart screen under Robolectric against the local API server, whose store is
 * reset before each test so every test starts from the same seeded cart. openCart builds the
 * activity and waits until the total text is filled. The helpers then read views by id, click, and
 * wait through idleUntil for the total text or the recorded server calls to change. Tests cover
 * the toolbar cart badge, the sync payload, item actions, quantity changes and the shipping method
 * list.
 */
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
import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends AppTest {
    private ShoppingCartActivity activity;

    /**
     * Counts cart-count events delivered through AppEventBus to onEventMainThread; the badge test
     * subscribes it, waits until received is above zero, then unsubscribes it.
     */
    public static class CountEvents {
        int received;

        public void onEventMainThread(ShoppingCartCountEvent event) {
            received++;
        }
    }

    @Before
    public void openCart() throws Exception {
        server.reset();
        // setup() takes the activity through create, start and resume, which starts the first cart
        // load; the wait below ends once that load has filled the total text.
        activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(activity, R.id.cart_total_text).length() > 0;
            }
        });
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        TestServer.idleUntil(condition);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(ShoppingCartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Rows are the children of cart_items in display order, so index 0 is the first cart line.
     */
    private View row(int index) {
        return ((ViewGroup) activity.findViewById(R.id.cart_items)).getChildAt(index);
    }

    /** Clicks and waits for the totals to change; answers the new totals. */
    private String click(View view) throws Exception {
        // The click must change the total text, since the wait ends only on a difference; the
        // answer is the text read after that change.
        final String before = text(activity, R.id.cart_total_text);
        view.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !text(activity, R.id.cart_total_text).equals(before);
            }
        });
        return text(activity, R.id.cart_total_text);
    }

    private int badge() {
        // A fresh action view is inflated on each call, so its badge reflects the count stored at
        // that moment.
        return new ShoppingCartActionProvider(app).onCreateActionView().findViewById(R.id.activity_product_info_gouwuche_badge).getVisibility();
    }

    @Test
    public void toolbarActionShowsStoredCountAndOpensCart() throws Exception {
        CartManager manager = new CartManager(app);
        manager.cartCount.setCount(0);
        // Both a zero and a negative stored count hide the badge.
        assertEquals(View.GONE, badge());
        manager.cartCount.setCount(-1);
        assertEquals(View.GONE, badge());

        final CountEvents events = new CountEvents();
        AppEventBus.getInstance().subscribe(events, false, 0);
        // The subscriber stores the server's cart count; once the count event arrives, a new
        // action view shows the badge with "5", and its button starts ShoppingCartActivity.
        TorlaNixApiClient.getShoppingCartCount(1457).subscribe(new CartCountSubscriber(manager, null));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return events.received > 0;
            }
        });
        AppEventBus.getInstance().unsubscribe(events);
        View action = new ShoppingCartActionProvider(app).onCreateActionView();
        assertEquals(View.VISIBLE, action.findViewById(R.id.activity_product_info_gouwuche_badge).getVisibility());
        assertEquals("5", text(action, R.id.activity_product_info_gouwuche_badge));
        action.findViewById(R.id.button).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartScreenShowsCartSyncsOnlyDataAndReportsShippingError() throws Exception {
        assertEquals("經典白T", text(row(0), R.id.cart_item_title));
        assertEquals("2", text(row(0), R.id.cart_item_qty));
        assertEquals("共5件 合計$3,190", text(activity, R.id.cart_total_text));
        // The cached cart JSON keeps the full response with its "Data" wrapper.
        assertTrue(CartCache.getInstance().cartJson.contains("\"Data\""));

        activity.syncCart(activity);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.lastCall("/webapi/ShoppingCart/SyncShoppingCart") != null;
            }
        });
        // The sync body is parsed from the last recorded call: it carries SalePageGroupList but
        // neither the Data nor the ReturnCode field of the cached response.
        JsonObject sent = new JsonParser().parse(server.lastCall("/webapi/ShoppingCart/SyncShoppingCart").body).getAsJsonObject();
        assertTrue(sent.has("SalePageGroupList"));
        assertFalse(sent.has("Data") || sent.has("ReturnCode"));

        // Removing the seeded "shipping" list makes the shipping request fail, and the wait
        // succeeds only when the cart_shipping_error toast appears.
        server.store.section("cart").remove("shipping");
        activity.findViewById(R.id.cart_shipping_button).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return app.getString(R.string.cart_shipping_error).equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void quantityChangeShowsServerTotals() throws Exception {
        // Plus on the first line raises its quantity from 2 to 3, and the totals shown are the
        // ones the server returns, not a local sum.
        assertEquals("共6件 合計$3,880", click(row(0).findViewById(R.id.cart_item_plus)));
        assertEquals("3", text(row(0), R.id.cart_item_qty));
    }

    @Test
    public void cartActionsReachServerAndChangeCart() throws Exception {
        // rows: 3 lines, 2 sold-out lines (105 out of stock, 108 in stock again), 1 promotion
        row(0).findViewById(R.id.cart_item_info).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(activity, R.id.cart_info_text).equals("經典白T：庫存 20 件，售價 $490");
            }
        });
        // Each removal waits for the server's new totals; after both, row 3 is a sold-out line
        // whose quantity cell shows the sold-out text instead of a number.
        assertEquals("共6件 合計$3,610", click(row(4).findViewById(R.id.cart_item_remove)));
        assertEquals("共5件 合計$2,410", click(row(2).findViewById(R.id.cart_item_remove)));
        assertEquals("已售完", text(row(3), R.id.cart_item_qty));
        // Clearing sold-out lines sends a sync and leaves four rows, and the seeded guest member's
        // soldout array ends empty on the server.
        activity.findViewById(R.id.cart_clear_soldout_button).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.lastCall("/webapi/ShoppingCart/SyncShoppingCart") != null && ((ViewGroup) activity.findViewById(R.id.cart_items)).getChildCount() == 4;
            }
        });
        assertEquals(0, server.store.section("cart").getAsJsonObject("members").getAsJsonObject("guest").getAsJsonArray("soldout").size());
    }

    @Test
    public void shippingListGroupsByTemperatureShowsFeesAndSelects() throws Exception {
        // The FeeTypeDef of the fifth seeded shipping entry is rewritten to "COD" before the
        // button is tapped, so the list is built from the changed entry.
        server.store.section("cart").getAsJsonArray("shipping").get(4).getAsJsonObject().addProperty("FeeTypeDef", "COD");
        activity.findViewById(R.id.cart_shipping_button).performClick();
        // Pending transactions run first so that the fragment committed by the shipping button is
        // found in cart_container.
        activity.getSupportFragmentManager().executePendingTransactions();
        final ShippingMethodFragment fragment = (ShippingMethodFragment) activity.getSupportFragmentManager().findFragmentById(R.id.cart_container);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.items.size() > 0;
            }
        });
        // header types 3-5, rows 0-2; fees fixed, OverPrice reached, fixed, free, unknown type
        int[] types = {3, 0, 0, 4, 1, 5, 2, 2};
        String[] fees = {null, "$100", "免運", null, "$1,500", null, "免運", ""};
        RecyclerView list = (RecyclerView) fragment.getView();
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], fragment.adapter.getItemViewType(i));
            if (fees[i] != null) {
                holder = fragment.adapter.createViewHolder(list, types[i]);
                fragment.adapter.bindViewHolder(holder, i);
                assertEquals(fees[i], text(holder.itemView, R.id.delivert_list_fee_type_text));
            }
        }
        // With OverPrice raised to 5000 and IsReachFreeFee false, position 2 shows the fixed fee
        // $60 instead of the free text, and its description names the $5,000 threshold with a
        // thousands separator.
        fragment.items.get(2).deliveryType.OverPrice = 5000;
        fragment.items.get(2).deliveryType.IsReachFreeFee = false;
        fragment.adapter.bindViewHolder(holder, 2);
        assertEquals("$60", text(holder.itemView, R.id.delivert_list_fee_type_text));
        assertEquals("門市取貨付款（滿$5,000免運）", text(holder.itemView, R.id.delivert_list_description_text));
        // The click selects this method; rebinding shows the radio checked and the fee in bold,
        // while the flags on items 1 and 4 are read straight from the data.
        holder.itemView.performClick();
        fragment.adapter.bindViewHolder(holder, 2);
        assertTrue(((RadioButton) holder.itemView.findViewById(R.id.delivery_list_selection_radio)).isChecked());
        assertEquals(Typeface.DEFAULT_BOLD, ((TextView) holder.itemView.findViewById(R.id.delivert_list_fee_type_text)).getTypeface());
        assertFalse(fragment.items.get(1).deliveryType.IsSelected);
        assertTrue(fragment.items.get(4).deliveryType.IsSelected);
    }
}
