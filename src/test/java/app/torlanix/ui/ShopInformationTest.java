/*
 * Robolectric tests for ShopInformationFragment, hosted in ContentActivity and loading shop 1457
 * from the local API server. Each test may edit the seeded shop JSON, then calls open(), which
 * waits until loading has settled. The helpers page(), text() and tap() find attached child pages,
 * read their TextViews and simulate a touch. Together the tests cover the header tabs following
 * the pager, the failure dialog that closes the screen, and the introduction page with and without
 * a summary or introduction.
 */
package app.torlanix.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopInformationTest extends AppTest {
    /**
     * The expected HTML summary, checked twice: in the introduction page's WebView and in the
     * WebViewActivity that a tap opens.
     */
    static final String SUMMARY = "<p>托拉尼斯商店，嚴選生活好物。</p>";

    @Before
    public void reseed() throws Exception {
        // Runs before every test and ahead of the store edits that some tests make before calling
        // open().
        server.reset();
    }

    /**
     * The seeded shop object is edited in place, so changes made before open() are what the
     * fragment then loads.
     */
    private JsonObject seededShop() {
        return server.store.section("shopInformation").getAsJsonObject("1457");
    }

    private ShopInformationFragment open() throws Exception {
        final ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, new Intent(app, ContentActivity.class)
                .putExtra(ContentActivity.EXTRA_FRAGMENT, ShopInformationFragment.class.getName())).setup().get();
        final ShopInformationFragment fragment = (ShopInformationFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_container);
        // Child pages attach asynchronously, so this waits until the progress bar is gone and
        // either there is no adapter (the failed-load case) or the introduction page exists; after
        // ten seconds it throws AssertionError.
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.progressBar.getVisibility() == View.GONE
                        && (fragment.viewPager.getAdapter() == null || page(fragment, ShopIntroductionFragment.class) != null);
            }
        });
        return fragment;
    }

    /**
     * Returns the first attached child fragment of the given type, or null if none is attached
     * yet; open() relies on that null.
     */
    static Fragment page(ShopInformationFragment fragment, Class type) {
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sends DOWN and then UP 50 ms later at (5,5), then advances the main looper one second so
     * posted click or gesture callbacks run.
     */
    private void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsHeaderTabsAndThreePagesAndSwipingMovesTheTab() throws Exception {
        ShopInformationFragment fragment = open();
        assertEquals("1457", server.lastCall("/webapi/ShopIntroduction/GetShopInformation").param("shopId"));
        assertEquals(app.getString(R.string.shop_information), ShadowToast.getTextOfLatestToast());
        assertEquals(3, fragment.viewPager.getAdapter().getCount());
        assertEquals(3, fragment.headerView.getChildCount());
        // The tab order matches the page order, so index 2 is the third page.
        assertEquals("main_tab2", fragment.headerView.getChildAt(2).getContentDescription());
        assertTrue(fragment.headerView.getChildAt(0).isSelected());

        // After the page change, the selection must move from tab 0 to tab 2 once the looper has
        // run.
        fragment.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.headerView.getChildAt(2).isSelected() && !fragment.headerView.getChildAt(0).isSelected());
        String texts = "";
        // Each section page's trimmed content, followed by "|", in child-fragment order; two
        // sections "a" and "b" give "a|b|".
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
            boolean section = page instanceof ShopSectionFragment;
            texts += section ? text(page.getView(), R.id.shop_section_content).trim() + "|" : "";
        }
        assertEquals("客服時間：週一至週五 9:00-18:00|訂單成立後三日內出貨。|", texts);
    }

    @Test
    public void failedLoadOffersDialogThatClosesTheScreen() throws Exception {
        // Without shop 1457 the load fails, leaving no adapter, and open() returns on that branch.
        server.store.section("shopInformation").remove("1457");
        ShopInformationFragment fragment = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getActivity().isFinishing());
    }

    @Test
    public void introductionShowsSupplierAndSummaryAndTapOpensIt() throws Exception {
        View view = page(open(), ShopIntroductionFragment.class).getView();
        assertEquals("商店名稱：托拉尼斯有限公司", text(view, R.id.shop_information_supplier_name));
        assertEquals("客服電話：02-2345-6789", text(view, R.id.shop_information_supplier_phone));
        assertEquals("公司地址：台北市信義區松仁路100號", text(view, R.id.shop_information_supplier_address));
        WebView summary = (WebView) view.findViewById(R.id.shop_information_summary);
        assertEquals(SUMMARY, shadowOf(summary).getLastLoadDataWithBaseURL().data);

        // The summary WebView opens WebViewActivity, which must load the same HTML.
        tap(summary);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // WebViewActivity's WebView is the first child of its content view.
        WebView shown = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(SUMMARY, shadowOf(shown).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void emptySummaryTapOpensNothing() throws Exception {
        // An empty ShopSummary must make a tap start no activity.
        seededShop().getAsJsonObject("ShopIntroduce").addProperty("ShopSummary", "");
        tap(page(open(), ShopIntroductionFragment.class).getView().findViewById(R.id.shop_information_summary));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pageWithoutIntroductionStaysAsInflated() throws Exception {
        // Without ShopIntroduce the page must keep its inflated state: no gesture detector, empty
        // texts and nothing loaded into the WebView.
        seededShop().remove("ShopIntroduce");
        ShopIntroductionFragment page = (ShopIntroductionFragment) page(open(), ShopIntroductionFragment.class);
        assertNull(page.gestureDetector);
        assertEquals("", text(page.getView(), R.id.shop_information_supplier_name));
        assertNull(shadowOf((WebView) page.getView().findViewById(R.id.shop_information_summary)).getLastLoadDataWithBaseURL());
    }
}
