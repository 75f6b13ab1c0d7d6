/*
 * Exercises the cart activity's promotion and checkout screens under Robolectric against the local
 * API server, which is reset before each test. Helpers count recorded server calls by path under
 * the server's lock and wait through idleUntil for those counts or for view state. They find the
 * current fragment in cart_container after running pending transactions, since each tap replaces
 * that fragment. Promotion tests bind adapter positions into fresh holders to read their text, and
 * checkout tests drive the BrowserFragment's web view client directly with URLs and page starts.
 */
package app.torlanix.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.CalculatedCondition;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import localapi.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends AppTest {
    private ActivityController<ShoppingCartActivity> controller;
    private ShoppingCartActivity activity;
    private ReachQtyPromotionFragment promotion;

    @Before
    public void openCart() throws Exception {
        server.reset();
        // CartCache is one instance shared across tests, and the resume test changes its state, so
        // the state goes back to IDLE before the activity is built.
        CartCache.getInstance().state = CartCache.CartState.IDLE;
        controller = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        activity = controller.get();
        // Opening the cart makes one GetCount call; waiting for it means the first load has
        // reached the server before a test begins.
        waitFor("/webapi/ShoppingCart/GetCount", 1);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        TestServer.idleUntil(condition);
    }

    /**
     * Matches an exact count, not a minimum: the wait ends only while the path has been called
     * exactly that many times.
     */
    private static void waitFor(final String path, final int calls) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return calls(path) == calls;
            }
        });
    }

    private static int calls(String path) {
        int count = 0;
        // received is read while holding the server's monitor, the same lock startsAsked takes.
        synchronized (server) {
            for (Call call : server.received) {
                count += call.path.equals(path) ? 1 : 0;
            }
        }
        return count;
    }

    private Fragment shown() {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.cart_container);
    }

    /** Taps the cart's promotion row and waits for the promotion screen's items. */
    private void openPromotion() throws Exception {
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.cart_items);
        // The promotion row is the last child of cart_items, and tapping it replaces the cart
        // fragment with the promotion fragment.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        promotion = (ReachQtyPromotionFragment) shown();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The wait needs items present and the progress bar gone, so the load has also
                // finished on screen.
                return promotion.items.size() > 0 && promotion.progressBar.getVisibility() == View.GONE;
            }
        });
    }

    private View bound(int position) {
        // A new holder of the position's own view type is created with the fragment's root view as
        // parent and bound, so any position can be read without scrolling.
        BaseViewHolder holder = promotion.adapter.createViewHolder((ViewGroup) promotion.getView(), promotion.adapter.getItemViewType(position));
        promotion.adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String conditionRows() {
        ViewGroup rows = (ViewGroup) bound(0).findViewById(R.id.condition_container);
        String texts = "";
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each condition row adds "quantity payment|", for example "3件 $1,300|".
            texts += text(rows.getChildAt(i), R.id.condition_qty_text) + " " + text(rows.getChildAt(i), R.id.condition_payment_text) + "|";
        }
        return texts;
    }

    @Test
    public void promotionScreenShowsCardAndSalePagesAndLoadsMore() throws Exception {
        openPromotion();
        View card = bound(0);
        // Position 0 is the promotion card, with two condition rows, a total quantity and a total
        // payment from the seeded cart; position 2 is the first sale page.
        assertEquals("3件 $1,300|1件 未符合優惠|", conditionRows());
        assertEquals("共4件", text(card, R.id.total_qty_text));
        assertEquals("$1,990", text(card, R.id.total_payment_text));
        assertEquals(2, ((RecyclerView) card.findViewById(R.id.promotion_recycler)).getAdapter().getItemCount());
        assertEquals("經典白T", text(bound(2), R.id.promotion_salepage_title));

        ((RecyclerView) promotion.getView().findViewById(R.id.scpi_recycler)).scrollToPosition(promotion.adapter.getItemCount() - 1);
        // Scrolling to the last item makes the list ask for its next page, and the wait ends when
        // items has grown to 8.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return promotion.items.size() == 8;
            }
        });
        // The grown list may already ask for the page after that one; the "more" request starts at 4.
        assertTrue((" " + startsAsked()).contains(" 4 "));
    }

    @Test
    public void conditionRowRulesAndSpanSizes() throws Exception {
        openPromotion();
        ReachQtyPromotionItem item = (ReachQtyPromotionItem) promotion.items.get(0);
        item.promotion.CalculatedConditions.clear();
        // Each array is {Id, IsMatched as 1 or 0, SalePageTotalQty}, and every condition gets
        // TotalPayment 1299.6. The four conditions yield two rows, and the matched row shows that
        // payment rounded to $1,300.
        long[][] conditions = {{5, 1, 3}, {6, 0, 3}, {0, 0, 2}, {0, 0, 0}};
        for (long[] c : conditions) {
            CalculatedCondition condition = new CalculatedCondition();
            condition.Id = c[0];
            condition.IsMatched = c[1] == 1;
            condition.SalePageTotalQty = (int) c[2];
            condition.TotalPayment = 1299.6;
            item.promotion.CalculatedConditions.add(condition);
        }
        assertEquals("3件 $1,300|2件 未符合優惠|", conditionRows());

        PromotionSpanSizeLookup spans = new PromotionSpanSizeLookup(promotion);
        // Positions 0 and 1 take two spans, and the sale page at position 2 takes one.
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(2, spans.getSpanSize(1));
        assertEquals(1, spans.getSpanSize(2));
    }

    @Test
    public void loadErrorRetriesThroughTheCartAndSalePageTapOpensIt() throws Exception {
        // A non-numeric page size makes the promotion load fail, and the wait ends when the error
        // dialog is showing.
        server.store.section("cart").addProperty("promotionPageSize", "none");
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.cart_items);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        promotion = (ReachQtyPromotionFragment) shown();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // The page size is restored before the dialog's positive button is clicked, so the retry
        // succeeds.
        server.store.section("cart").addProperty("promotionPageSize", 4);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return promotion.items.size() > 0;
            }
        });
        // The count shows the retry reloads the cart through GetShoppingCart; onRetry from the
        // adapter does the same, showing the progress bar at once and making a fourth call.
        assertEquals(3, calls("/webapi/ShoppingCart/GetShoppingCart"));
        promotion.adapter.salePageClickListener.onRetry();
        assertEquals(View.VISIBLE, promotion.progressBar.getVisibility());
        waitFor("/webapi/ShoppingCart/GetShoppingCart", 4);

        // Tapping the sale page bound at position 2 starts ContentActivity naming
        // SalePageFragment, with sale page id 101 in its argument bundle.
        bound(2).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SalePageFragment.class.getName(), intent.getStringExtra(ContentActivity.EXTRA_FRAGMENT));
        assertEquals(101, intent.getBundleExtra(ContentActivity.EXTRA_ARGUMENTS).getInt("com.torlanix.salepage.id"));
    }

    @Test
    public void resumeFetchesOrReparsesByCartState() throws Exception {
        openPromotion();
        // Resuming while the promotion is shown sets the cache state to FETCH and shows the
        // progress bar until that load ends.
        controller.pause().resume();
        assertEquals(CartCache.CartState.FETCH, CartCache.getInstance().state);
        assertEquals(View.VISIBLE, promotion.progressBar.getVisibility());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return promotion.progressBar.getVisibility() == View.GONE;
            }
        });
        assertEquals(3, calls("/webapi/ShoppingCart/GetShoppingCart"));

        // The quantity is changed on the server and the fresh cart JSON is put straight into the
        // cache. The next resume reparses it: total quantity reads 5, and the only GetShoppingCart
        // call added is the direct one.
        TestServer.await(TorlaNixApiClient.updateShoppingCartQty("{\"SalePageId\":101,\"SaleProductSKUId\":1011,\"Qty\":3}"));
        CartCache.getInstance().cartJson = (String) TestServer.await(TorlaNixApiClient.getShoppingCart(1457, ""));
        controller.pause().resume();
        assertEquals(5, ((ReachQtyPromotionItem) promotion.items.get(0)).promotion.getTotalQty());
        assertEquals(4, calls("/webapi/ShoppingCart/GetShoppingCart"));

        // Back from the promotion returns to the cart fragment and sets the state to IDLE.
        activity.onBackPressed();
        assertEquals(CartCache.CartState.IDLE, CartCache.getInstance().state);
        assertTrue(shown() instanceof ShoppingCartFragment);
    }

    private WebView openCheckout() {
        activity.findViewById(R.id.cart_checkout_button).performClick();
        return ((BrowserFragment) shown()).webView;
    }

    private String traceCookie() {
        String cookies = CookieManager.getInstance().getCookie(ApiConfig.getPrimaryDomain());
        // The regex keeps only the trace-fr value, so "a=1; trace-fr=fb42; b=2" becomes "fb42".
        return cookies.replaceAll(".*trace-fr=([^;]*).*", "$1");
    }

    @Test
    public void checkoutPageLoadsWithTraceCookie() throws Exception {
        WebView web = openCheckout();
        // The checkout page is loaded from the primary domain with the shop id as query, and the
        // cookie store already holds appVer.
        assertEquals(ApiConfig.getPrimaryDomain() + "/V2/ShoppingCart/Checkout?shopId=1457", shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(ApiConfig.getPrimaryDomain()).contains("appVer="));
        AdTrackingPrefs prefs = new AdTrackingPrefs(app);
        // Each pass checks the trace value, then stores "fb42" with the next expiry and reopens
        // checkout. With nothing stored the value is "direct", with an expiry a minute ahead it is
        // "fb42", and with one a minute past it is "direct" again; the adtrackid preference always
        // matches.
        long[] expiries = {0, System.currentTimeMillis() + 60000, System.currentTimeMillis() - 60000};
        String[] expected = {"direct", "fb42", "direct"};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i], traceCookie());
            assertEquals(expected[i], prefs.prefs.getString("AdTrackingHelper.adtrackid", null));
            activity.onBackPressed();
            prefs.prefs.edit().putString("AdTrackingHelper.adtrackid", "fb42").putLong("AdTrackingHelper.timekey", expiries[(i + 1) % 3]).commit();
            openCheckout();
        }

        // The page is fetched straight from the local server at the address in the torlanix.server
        // property; the \A delimiter makes next() return the whole body.
        String page = new Scanner(new URL("http://" + System.getProperty("torlanix.server") + "/V2/ShoppingCart/Checkout").openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("<li>經典白T x2</li>") && page.contains("合計 $3,190"));
    }

    @Test
    public void payUrlsGoToTheirHandlers() throws Exception {
        WebView web = openCheckout();
        Bundle args = shown().getArguments();
        WebViewClient client = shadowOf(web).getWebViewClient();
        String site = ApiConfig.getPrimaryDomain();
        // A /Pay URL on the site and a URL on another host are both left to the web view.
        assertFalse(client.shouldOverrideUrlLoading(web, site + "/Pay?k=1"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://bank.example.com/Pay?err=NoSpace"));
        // /Pay/Error is overridden, yet it is loaded into the same web view.
        assertTrue(client.shouldOverrideUrlLoading(web, site + "/Pay/Error?err=Timeout"));
        assertEquals(site + "/Pay/Error?err=Timeout", shadowOf(web).getLastLoadedUrl());
        // A ref=home parameter on /Pay starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP instead.
        assertTrue(client.shouldOverrideUrlLoading(web, site + "/Pay?k=1&ref=home"));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The cart Index URL with an error returns to the cart fragment and triggers one sync;
        // NoSpace on /Pay/Error shows the cart_no_space toast and also returns to the cart.
        assertTrue(client.shouldOverrideUrlLoading(web, site + "/V2/ShoppingCart/Index?err=InvalidSKU"));
        assertTrue(shown() instanceof ShoppingCartFragment);
        waitFor("/webapi/ShoppingCart/SyncShoppingCart", 1);
        web = openCheckout();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, site + "/Pay/Error?err=NoSpace"));
        assertEquals(app.getString(R.string.cart_no_space), ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof ShoppingCartFragment);

        // hosted where no cart screen is, the handler fails and the base client decides
        ContentActivity other = Robolectric.buildActivity(ContentActivity.class, new Intent(app, ContentActivity.class)
                .putExtra(ContentActivity.EXTRA_FRAGMENT, BrowserFragment.class.getName()).putExtra(ContentActivity.EXTRA_ARGUMENTS, args)).setup().get();
        // In ContentActivity with the same arguments there is no cart screen to return to, so the
        // same Index URL is not overridden.
        web = ((BrowserFragment) other.getSupportFragmentManager().findFragmentById(R.id.content_container)).webView;
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, site + "/V2/ShoppingCart/Index?err=InvalidSKU"));
    }

    @Test
    public void finishPageCountsOnceAndBackConfirms() throws Exception {
        WebView web = openCheckout();
        String finish = ApiConfig.getPrimaryDomain() + "/Pay/Finish";
        // The order code reaches the finish page as a cookie.
        CookieManager.getInstance().setCookie(finish, "TradesOrderCode=TX9");
        int hits = AnalyticsTracker.tracker.hits.size();
        // Two page starts on the finish URL add exactly one transaction hit for TX9 and bring
        // GetCount to 2, one more than opening the cart made.
        shadowOf(web).getWebViewClient().onPageStarted(web, finish, null);
        shadowOf(web).getWebViewClient().onPageStarted(web, finish, null);
        waitFor("/webapi/ShoppingCart/GetCount", 2);
        int orders = 0;
        for (Map<String, String> hit : AnalyticsTracker.tracker.hits.subList(hits, AnalyticsTracker.tracker.hits.size())) {
            orders += "transaction".equals(hit.get("type")) && "TX9".equals(hit.get("id")) ? 1 : 0;
        }
        assertEquals(1, orders);

        // While the web view can go back, back steps the web view back once.
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // On the finish page, back asks for confirmation instead, and its positive button finishes
        // the activity once the main looper has run.
        web.loadUrl(finish);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.browserfragment_confirm_order), text(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Joins the "start" parameter of each recorded promotion sale page request, each followed by a
     * space. The caller adds a leading space, so " 4 " matches only the whole value 4, as in " 0 4
     * 8 " but not " 14 ".
     */
    private static String startsAsked() {
        String starts = "";
        synchronized (server) {
            for (localapi.Call call : server.received) {
                if (call.path.equals("/webapi/Promotion/GetReachQtyPromotionSalePages")) {
                    starts += call.param("start") + " ";
                }
            }
        }
        return starts;
    }
}
