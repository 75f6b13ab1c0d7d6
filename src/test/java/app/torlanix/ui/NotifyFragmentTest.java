/*
 * Tests the notification settings screen, opened inside ContentActivity the way Home opens it,
 * against the shared test server and the app's preferences. The helpers read the recycler's
 * attached rows by child index: titles() lists each row's title, checked() reads its switch, and
 * tap() clicks a row and drains the main looper. open() and waitFor() poll with short sleeps until
 * a row shows the expected switch state or the server has seen a path enough times, because loads
 * and updates finish in the background. Logging in is simulated by writing the auth cookies into
 * preferences. Each test then reads back switch states, stored preferences, recorded requests and
 * started intents.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localapi.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The very tall screen lets the recycler attach all 17 rows at once, so child indexes 0 to 16 in
 * the tests reach every row.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class NotifyFragmentTest extends AppTest {
    ActivityController<ContentActivity> controller;
    SharedPreferences prefs;

    @Before
    public void reset() throws Exception {
        server.reset();
        prefs = PrefsHelper.from(app).prefs;
    }

    /**
     * Stores the two auth cookie values and empties the app's cookie header, without sending any
     * login request. The logout test later expects AUTH=auth-m1001 on the logout call.
     */
    void login() {
        PrefsProvider.from(app).prefs.edit().putString("com.torlanix.cookie.auth", "auth-m1001").putString("com.torlanix.cookie.uauth", "U1").commit();
        app.cookieHeader = "";
    }

    /** Opens the screen as Home does and waits until the row's switch shows what was loaded. */
    void open(final int row, final boolean on) throws Exception {
        controller = Robolectric.buildActivity(ContentActivity.class, new Intent(app, ContentActivity.class)
                .putExtra(ContentActivity.EXTRA_FRAGMENT, NotifyFragment.class.getName())).setup();
        shown(row, on);
    }

    /**
     * Sleeps briefly on each poll so background responses can arrive. It succeeds only once the
     * row exists and its switch equals on; a row that never reaches that state keeps idleUntil
     * polling.
     */
    void shown(final int row, final boolean on) throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Thread.sleep(20);
                return recycler().getChildCount() > row && checked(row) == on;
            }
        });
    }

    /** Runs the main looper until the server was asked the path n times. */
    void waitFor(final String path, final int n) throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Thread.sleep(20);
                int calls = 0;
                // Iterates over a copy, so the received list can grow during the count without
                // disturbing the loop.
                for (Call call : new ArrayList<Call>(server.received)) {
                    // Counts every matching call, so the wait ends only at the n-th request of the
                    // path. The email test needs this when it sends three updates in a row.
                    calls += call.path.equals(path) ? 1 : 0;
                }
                return calls >= n;
            }
        });
    }

    RecyclerView recycler() {
        return (RecyclerView) controller.get().findViewById(R.id.fragment_menu_recyclerview);
    }

    List<String> titles() {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < recycler().getChildCount(); i++) {
            TextView title = (TextView) recycler().getChildAt(i).findViewById(R.id.notify_item_title);
            // Rows without a title view, such as the separator at index 9, are listed as "-".
            titles.add(title == null ? "-" : title.getText().toString());
        }
        return titles;
    }

    boolean checked(int row) {
        return ((CompoundButton) recycler().getChildAt(row).findViewById(R.id.notify_item_switch)).isChecked();
    }

    void tap(int row) throws Exception {
        recycler().getChildAt(row).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsInOrderShowStoredSwitchesAndTheScreenIsTracked() throws Exception {
        // With promotion pushes stored as off, row 2 must load unchecked, and open(2, false) waits
        // for exactly that.
        prefs.edit().putBoolean("pref_promotion", false).commit();
        open(2, false);
        // Without the shop's e-coupon entry (hasEntryG) the e-mail header follows the trade state row;
        // without referees enabled there is no referrer row.
        assertEquals(Arrays.asList("推播通知", "客服回覆", "活動通知", "降價通知", "交易狀態", "Email 通知", "活動 Email", "降價 Email",
                "交易狀態 Email", "-", "其他", "推薦碼", "關於托拉尼斯商店", "為我們評分", "清除暫存資料", "使用說明", "聯絡客服"), titles());
        assertTrue(checked(1) && !checked(2) && checked(6) && checked(7) && checked(8));
        assertEquals("通知設定", AnalyticsTracker.tracker.hits.get(AnalyticsTracker.tracker.hits.size() - 1).get("screen"));
        // While logged out, the push profile is never requested.
        assertNull(server.lastCall("/webapi/AppNotification/GetPushProfile"));
    }

    @Test
    public void loggedInLoadsProfileEmailAndRefereeAndRecreationRequestsNothing() throws Exception {
        login();
        app.getSharedPreferences("com.torlanix.app", Context.MODE_PRIVATE).edit().putString("com.torlanix.app.guid", "G1").commit();
        // While logged in, the switches follow the server's profile and e-mail settings; open
        // waits for row 6 to show off. The referee store, name and login flag are saved to
        // preferences.
        open(6, false);
        assertTrue(!checked(2) && !checked(4) && !checked(6) && checked(7));
        assertEquals("台北信義店", prefs.getString("newrefereeStore", null));
        assertEquals("王小明", prefs.getString("newrefereeName", null));
        assertTrue(prefs.getBoolean("newrefereelogin", false));

        // Recreating the activity must rebuild all 17 rows from what was already loaded, so the
        // request count before and after recreation stays equal.
        int requests = server.received.size();
        controller.recreate();
        idle();
        assertEquals(17, recycler().getChildCount());
        assertFalse(checked(2));
        assertEquals(requests, server.received.size());
    }

    @Test
    public void pushSwitchSendsTheProfileOnlyOnceLoaded() throws Exception {
        open(1, true);
        // While logged out, tapping the push switch changes only the local preference and the
        // switch; no profile update is sent.
        tap(1);
        assertFalse(prefs.getBoolean("pref_serv_reply", true) || checked(1));
        assertNull(server.lastCall("/webapi/AppNotification/UpdatePushProfile"));

        login();
        open(4, false);
        // Once the profile has loaded (open waits for row 4 to show off), tapping row 2 stores the
        // preference and sends an Activity update with switchValue true.
        tap(2);
        waitFor("/webapi/AppNotification/UpdatePushProfile", 1);
        assertTrue(prefs.getBoolean("pref_promotion", false));
        assertTrue(server.lastCall("/webapi/AppNotification/UpdatePushProfile").body.contains("{\"type\":\"Activity\",\"switchValue\":true}"));
        // With all local preferences cleared, the reopened row 2 is still on, so its state here
        // comes from the loaded profile.
        prefs.edit().clear().commit();
        open(4, false);
        assertTrue(checked(2));
    }

    @Test
    public void emailSwitchAsksForLoginThenTogglesEachStep() throws Exception {
        open(6, true);
        // While logged out, an e-mail switch starts LoginActivity for a result and leaves the
        // switch as it was.
        tap(6);
        Intent started = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(checked(6));

        login();
        // Delivering RESULT_OK after the login makes the screen load the e-mail settings, after
        // which row 6 shows off.
        shadowOf(controller.get()).receiveResult(started, Activity.RESULT_OK, null);
        shown(6, false);
        // Each tap sends one more update: row 6 waits for the first call, row 7 (7 - 5) for the
        // second and row 8 for the third. The last body holds all three flags and is also saved as
        // pref_email_notify_data.
        for (int row = 6; row <= 8; row++) {
            tap(row);
            waitFor("/webapi/AppNotification/UpdateEmailNotify", row - 5);
        }
        assertEquals("{\"promotion\":true,\"priceDrop\":false,\"tradesOrder\":true}", server.lastCall("/webapi/AppNotification/UpdateEmailNotify").body);
        assertEquals(server.lastCall("/webapi/AppNotification/UpdateEmailNotify").body, prefs.getString("pref_email_notify_data", ""));
        assertTrue(checked(6) && !checked(7) && checked(8));
    }

    @Test
    public void actionRowsRateClearAndOpenTheirScreens() throws Exception {
        open(1, true);
        // Row 13 opens the store page for this package.
        tap(13);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(controller.get()).getNextStartedActivity().getDataString());
        app.getCache().put("k", "v");
        // Row 14 empties the app cache and confirms with a toast.
        tap(14);
        assertNull(app.getCache().get("k"));
        assertEquals("已清除暫存資料", ShadowToast.getTextOfLatestToast());
        // Rows 15, 12 and 16 each start a ContentActivity. Building it from the started intent
        // shows, by its title, which screen the row opens.
        int[] rows = {15, 12, 16};
        String[] titles = {"使用說明", "關於托拉尼斯商店", "聯絡客服"};
        for (int i = 0; i < rows.length; i++) {
            tap(rows[i]);
            Intent intent = shadowOf(controller.get()).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
            assertEquals(titles[i], screen.getTitle().toString());
        }
    }

    /** ContentActivity's menu presenter hides the item, so it is reached through the action bar's menu. */
    View logoutView() {
        Toolbar bar = (Toolbar) controller.get().findViewById(R.id.action_bar);
        return bar.getMenu().findItem(R.id.menu_logout).getActionView().findViewById(R.id.navigation_item_group);
    }

    @Test
    public void logoutAsksOnceLoadedAndConfirmingForgetsTheLogin() throws Exception {
        open(1, true);
        // While logged out, the logout action opens no dialog.
        logoutView().performLongClick();
        assertNull(ShadowDialog.getLatestDialog());

        login();
        open(4, false);
        logoutView().performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("auth-m1001", PrefsProvider.from(app).prefs.getString("com.torlanix.cookie.auth", null));

        logoutView().performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return PrefsProvider.from(app).prefs.getString("com.torlanix.cookie.auth", null) == null;
            }
        });
        assertNull(PrefsProvider.from(app).prefs.getString("com.torlanix.cookie.uauth", null));
        assertEquals("", app.cookieHeader);
        assertTrue(server.lastCall("/webapi/Member/Logout").headers.getFirst("Cookie").contains("AUTH=auth-m1001"));
    }
}
