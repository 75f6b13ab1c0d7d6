/*
 * Robolectric tests for HomeActivity against the local test server. They cover launch from the
 * welcome screen, the announcement dialog and notice bar, AnnouncementActionFilter's once and
 * repeat rules, the stored version check, the back prompt, menu navigation, the category tree's
 * return row, the data holder's subscription lifetime and the cart badge. home() builds the
 * activity and waits for its first dialog, and click() presses a dialog button and then idles the
 * main looper. ShadowDialog's shown list keeps growing within a test, so the dialog counts below
 * include the startup announcement.
 */
package app.torlanix.ui;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Insets;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.appmain.Announcement;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTest {

    @Before
    public void resetServer() throws Exception {
        // Each test starts with a reset server, so earlier announcement or session data does not
        // carry over.
        server.reset();
    }

    private HomeActivity home(Intent intent) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Waits for the startup announcement dialog, so tests that expect no dialog build the
        // activity without this helper.
        awaitDialogs(1);
        return home;
    }

    private void awaitDialogs(final int count) throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Uses >= so that a dialog shown beyond the expected count still ends the wait.
                return ShadowDialog.getShownDialogs().size() >= count;
            }
        });
    }

    /** Dialog buttons answer through the main looper. */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Announcement announcement(String actions) {
        // Wraps the given JSON array as the Actions field and parses it with the app's Gson, so
        // filter tests need no server call.
        return ApiConfig.gson.fromJson("{\"Actions\":" + actions + "}", Announcement.class);
    }

    @Test
    public void opensFromLauncherWithCartActionInsetsAndNoticeBar() throws Exception {
        // The launcher is started by explicit component. The test waits until it starts the next
        // activity, destroys it, and builds HomeActivity from that intent.
        ActivityController<WelcomePageActivity> launcher = Robolectric.buildActivity(WelcomePageActivity.class,
                new Intent().setComponent(new ComponentName(app, WelcomePageActivity.class))).setup();
        TestServer.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        launcher.pause().stop().destroy();
        HomeActivity home = home(shadowOf(app).getNextStartedActivity());
        Toolbar bar = (Toolbar) home.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertTrue(bar.isShown());
        assertTrue(bar.getMenu().findItem(R.id.home_menu_cart).isVisible());
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 40, 0, 0)).build();
        // The root is given a 40 px top inset; a top of 0 in the returned insets shows that it
        // consumed the whole inset.
        assertEquals(0, home.findViewById(R.id.home_root).dispatchApplyWindowInsets(insets).getSystemWindowInsetTop());

        // Closing the announcement and then tapping the notice bar shows it again as the second
        // shown dialog.
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        home.findViewById(R.id.home_notice_bar).performClick();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void onceAnnouncementShowsFirstTimeOnlyWithDismissAndDontShowAgain() throws Exception {
        HomeActivity home = home(new Intent());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("週年慶開跑", ((TextView) home.findViewById(R.id.home_notice_bar)).getText().toString());
        // The neutral button is the don't-show-again choice, and it stores dontShowAgain as true.
        click(notice, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(home.preferences.getBoolean("dontShowAgain", false));
        assertFalse(notice.isShowing());

        // Built without home() because no dialog is expected; the wait counts GetCurrent requests
        // until both activities have made one.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServer.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                int calls = 0;
                for (localapi.Call call : server.received) {
                    calls += call.path.equals("/webapi/Announcement/GetCurrent") ? 1 : 0;
                }
                return calls == 2;
            }
        });
        // Waiting for the stored version lets the second activity's later startup steps run before
        // the dialog count is checked.
        awaitVersion(again);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(View.GONE, again.findViewById(R.id.home_notice_bar).getVisibility());
    }

    @Test
    public void filterBranches() throws Exception {
        HomeActivity home = home(new Intent());
        Announcement a = announcement("[{\"AnnouncementId\":\"A\",\"ActionId\":\"A1\",\"Frequency\":\"once\",\"Title\":\"a\"},{\"AnnouncementId\":\"B\",\"ActionId\":\"B1\",\"Title\":\"b\"}]");
        AnnouncementActionFilter filter = new AnnouncementActionFilter(home, home);
        // The first call shows A1, making two shown dialogs together with the startup one.
        filter.handleAnnouncementAction(a, 0);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        filter.handleAnnouncementAction(a, 0);
        // A new filter still skips A1, so a once action stays recorded beyond one filter instance.
        new AnnouncementActionFilter(home, home).handleAnnouncementAction(a, 0);
        new AnnouncementActionFilter(home, home).handleAnnouncementAction(announcement("[{\"AnnouncementId\":\"A\",\"ActionId\":\"A1\",\"Frequency\":\"once\"},{\"AnnouncementId\":\"A\",\"ActionId\":\"A2\",\"Frequency\":\"once\",\"Title\":\"c\"}]"), 0);
        // "A1" once, then "B1" (no frequency) twice; the last call skips the shown "A1" for "A2" of the same announcement.
        assertEquals(5, ShadowDialog.getShownDialogs().size());
        // The notice bar takes the title of the last action shown, "c" from A2.
        assertEquals("c", ((TextView) home.findViewById(R.id.home_notice_bar)).getText().toString());
    }

    private void awaitVersion(final HomeActivity home) throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return home.preferences.contains("lastUpgradedAppVersion");
            }
        });
    }

    @Test
    public void versionCheckStoresInstalledVersion() throws Exception {
        HomeActivity home = home(new Intent());
        awaitVersion(home);
        // The stored value must equal the installed versionCode, and the request sends ApiConfig's
        // appVer.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode, home.preferences.getInt("lastUpgradedAppVersion", -1));
        assertEquals(MainApplication.getApiConfig().appVer, server.lastCall("/webapi/AppVersion/Check").param("appVer"));
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        HomeActivity home = home(new Intent());
        home.onBackPressed();
        // The negative button keeps the activity, and the positive one finishes it.
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void categoryTreeRowReturnsHome() throws Exception {
        HomeActivity home = home(new Intent(app, HomeActivity.class));
        assertTrue(shadowOf(home).clickMenuItem(R.id.home_menu_category));
        // The tree screen is built from the intent the menu started; the looper is idled so its
        // fragment view exists before its first row is clicked.
        ContentActivity tree = Robolectric.buildActivity(ContentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) tree.getSupportFragmentManager().findFragmentById(R.id.content_container).getView()).getChildAt(0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly FLAG_ACTIVITY_CLEAR_TOP with no other bits set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        assertEquals("分類樹_回首頁", AnalyticsTracker.tracker.hits.get(AnalyticsTracker.tracker.hits.size() - 1).get("label"));
    }

    @Test
    public void dataHolderKeepsSubscriptionsUntilDestroy() throws Exception {
        // Built without home(), because only the subscription state before and after destroy is
        // checked.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeDataHolder holder = controller.get().dataHolder;
        assertTrue(holder.authHandler instanceof HomeAuthHandler);
        assertTrue(holder.subscriptions.hasSubscriptions());
        controller.pause().stop().destroy();
        assertTrue(holder.subscriptions.isUnsubscribed());
    }

    @Test
    public void menuOpensTheOtherScreens() throws Exception {
        HomeActivity home = home(new Intent(app, HomeActivity.class));
        // items and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] items = {R.id.home_menu_notify, R.id.home_menu_ecoupon, R.id.home_menu_shop_info, R.id.home_menu_promotions,
                R.id.home_menu_fanpage, R.id.home_menu_vip, R.id.home_menu_location};
        Class[] screens = {NotifyFragment.class, ECouponListFragment.class, ShopInformationFragment.class, BaseListFragment.class,
                ProductListFragment.class, VipMemberFragment.class, LocationWizardFragment.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(home).clickMenuItem(items[i]));
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getStringExtra(ContentActivity.EXTRA_FRAGMENT));
        }
    }

    @Test
    public void cartActionShowsTheServersCount() throws Exception {
        // The local count is set to 0 first, so a badge showing 5 can only come from the server.
        new CartManager(app).cartCount.setCount(0);
        final HomeActivity home = home(new Intent(app, HomeActivity.class));
        TestServer.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                Toolbar bar = (Toolbar) home.findViewById(android.support.v7.appcompat.R.id.action_bar);
                View badge = android.support.v4.view.MenuItemCompat.getActionView(bar.getMenu().findItem(R.id.home_menu_cart))
                        .findViewById(R.id.activity_product_info_gouwuche_badge);
                return badge.isShown() && "5".equals(((TextView) badge).getText().toString());
            }
        });
    }
}
