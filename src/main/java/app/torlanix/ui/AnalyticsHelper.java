/*
 * Each method builds a hit map with newHit, adds its fields and sends it through the tracker
 * shared with AnalyticsTracker. AnalyticsTracker.init must therefore have run first.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.net.Uri;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.HashMap;

/** The app's start, campaign-link and order hits, beside the screen views and events of AnalyticsTracker. */
public class AnalyticsHelper extends AnalyticsTracker {

    /** Starts a new session. */
    public static void init() {
        tracker.send(newHit("session"));
    }

    /** Records the activity that started. */
    public static void check(Activity activity) {
        HashMap<String, String> hit = newHit("activity");
        hit.put("name", activity.getClass().getName());
        tracker.send(hit);
    }

    public static void checkUri(Uri uri) {
        if (!uri.isHierarchical() || uri.getQueryParameter("utm_source") == null) {
            return;
        }
        HashMap<String, String> hit = newHit("campaign");
        for (String name : uri.getQueryParameterNames()) {
            if (name.startsWith("utm_")) {
                hit.put(name, uri.getQueryParameter(name));
            }
        }
        tracker.send(hit);
    }

    public static void setCart(ShoppingCartV4 cart) {
        // A null cart, or a cart without Data, sends nothing.
        if (cart == null || cart.Data == null) {
            return;
        }
        HashMap<String, String> hit = newHit("checkout");
        hit.put("qty", String.valueOf(cart.Data.TotalQty));
        hit.put("revenue", String.valueOf(cart.Data.TotalPayment));
        tracker.send(hit);
    }

    /**
     * Unlike setCart, there is no null check here, so cart and cart.Data must both be non-null.
     */
    public static void trackOrder(Activity activity, ShoppingCartV4 cart, String orderId) {
        HashMap<String, String> hit = newHit("transaction");
        hit.put("id", orderId);
        hit.put("revenue", String.valueOf(cart.Data.TotalPayment));
        hit.put("qty", String.valueOf(cart.Data.TotalQty));
        tracker.send(hit);
    }
}
