/*
 * Opens BaseListFragment in ContentActivity and checks which fragment it swaps in, based on how
 * many promotions the test server holds for shop 1457: several give PromotionListFragment, and one
 * gives PromotionFragment. open() polls until the swapped-in fragment shows at least one row.
 * rows() joins each row's text with a trailing newline, so a whole list compares as one string.
 */
package app.torlanix.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import localapi.Call;

import static org.junit.Assert.assertEquals;

public class PromotionListTest extends AppTest {

    @Before
    public void reseed() throws Exception {
        server.reset();
    }

    /** Opens the list as Home does and waits until it has replaced itself and shown its rows. */
    private Fragment open() throws Exception {
        final ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, new Intent(app, ContentActivity.class)
                .putExtra(ContentActivity.EXTRA_FRAGMENT, BaseListFragment.class.getName())).setup().get();
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
                // The first fragment shown is BaseListFragment, so the wait also requires a
                // different type with rows.
                return shown instanceof PromotionListFragment && rows(shown).length() > 0;
            }
        });
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    static String rows(Fragment fragment) {
        LinearLayout list = (LinearLayout) fragment.getView().findViewById(R.id.promotion_list);
        String text = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            text += ((TextView) list.getChildAt(i)).getText() + "\n";
        }
        return text;
    }

    @Test
    public void severalPromotionsOpenTheListNewestFirst() throws Exception {
        Fragment shown = open();
        Call first = null;
        // Keeps the first GetList call rather than the last: once first is set, the conditional
        // returns it unchanged.
        for (Call call : server.received) {
            first = first == null && call.path.equals("/webapi/Promotion/GetList") ? call : first;
        }
        // The list is requested newest first from index 0, up to 50 items of every type, and the
        // rows below appear in that order.
        assertEquals("Newest 0 50 All", first.param("sortType") + " " + first.param("startIndex") + " "
                + first.param("maxCount") + " " + first.param("type"));
        assertEquals(PromotionListFragment.class, shown.getClass());
        assertEquals(3, shown.getArguments().getInt("com.torlanix.discount.extra.promotion.list.count"));
        assertEquals("週年慶全館九折（2026-10-01～2026-10-31）\n夏日任選三件（2026-06-01～2026-06-30）\n"
                + "春季滿千折百（2026-03-01～2026-03-31）\n", rows(shown));

        // The same open also leaves an out-of-service toast, and its last analytics hit is a
        // screen view named by the no-item string.
        assertEquals(app.getString(R.string.temp_out_of_service), ShadowToast.getTextOfLatestToast());
        Map<String, String> hit = AnalyticsTracker.tracker.hits.get(AnalyticsTracker.tracker.hits.size() - 1);
        assertEquals("screenview " + app.getString(R.string.sales_page_no_item), hit.get("type") + " " + hit.get("screen"));
    }

    @Test
    public void onePromotionOpensItsPage() throws Exception {
        // Removing index 2 and then index 1 leaves only the first seeded promotion. Removing index
        // 1 first would shrink the array to two items and put index 2 out of range.
        JsonArray promotions = server.store.section("promotions").getAsJsonArray("1457");
        promotions.remove(2);
        promotions.remove(1);
        Fragment shown = open();
        assertEquals(PromotionFragment.class, shown.getClass());
        assertEquals("春季滿千折百（2026-03-01～2026-03-31）\n", rows(shown));
    }
}
