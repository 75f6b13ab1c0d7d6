package app.torlanix.ui;

import android.app.Activity;
import android.net.Uri;

import java.util.HashMap;

/**
 * The analytics under the names the screens use: show(name) then hide() is a screen view,
 * show(category, action, label) an event; it shows no dialog.
 */
public class AlertDialogHelper extends AnalyticsTracker {

    public static void show(String name) {
        setScreen(name);
    }

    public static void hide() {
        send();
    }

    public static void show(String category, String action, String label) {
        trackEvent(category, action, label);
    }

    /** Starts a new session. */
    public static void init() {
        HashMap<String, String> hit = new HashMap<String, String>();
        hit.put("type", "session");
        tracker.send(hit);
    }

    /** Records the activity that started. */
    public static void check(Activity activity) {
        HashMap<String, String> hit = new HashMap<String, String>();
        hit.put("type", "activity");
        hit.put("name", activity.getClass().getName());
        tracker.send(hit);
    }

    /** Sends the campaign parameters (utm_*) of a link. */
    public static void checkUri(Uri uri) {
        if (!uri.isHierarchical() || uri.getQueryParameter("utm_source") == null) {
            return;
        }
        HashMap<String, String> hit = new HashMap<String, String>();
        hit.put("type", "campaign");
        for (String name : uri.getQueryParameterNames()) {
            if (name.startsWith("utm_")) {
                hit.put(name, uri.getQueryParameter(name));
            }
        }
        tracker.send(hit);
    }

    // [checkout]: the order hits
    /** The cart going to checkout: its pieces and total. */
    public static void setCart(com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4 cart) {
        if (cart == null || cart.Data == null) {
            return;
        }
        HashMap<String, String> hit = new HashMap<String, String>();
        hit.put("type", "checkout");
        hit.put("qty", String.valueOf(cart.Data.TotalQty));
        hit.put("revenue", String.valueOf(cart.Data.TotalPayment));
        tracker.send(hit);
    }

    /** An order placed from the cart. */
    public static void trackOrder(Activity activity, com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4 cart, String orderId) {
        HashMap<String, String> hit = new HashMap<String, String>();
        hit.put("type", "transaction");
        hit.put("id", orderId);
        hit.put("revenue", String.valueOf(cart.Data.TotalPayment));
        hit.put("qty", String.valueOf(cart.Data.TotalQty));
        tracker.send(hit);
    }
}
