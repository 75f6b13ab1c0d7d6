/*
 * Robolectric tests for the e-coupon list screen, run against the shared local test server. open()
 * hosts ECouponListFragment in ContentActivity and fills the activity and holder fields, which
 * button(), await() and assertLook() then read, so open() must run before any of them. A test may
 * log in first through the API client, then open the screen and check each row's take button text,
 * enabled state and background level, including after a take. reset() clears the server and the
 * static member cache so nothing carries over between tests.
 */
package app.torlanix.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ECouponTest extends AppTest {
    /**
     * Button label for a first-download coupon that counts as already picked; await() polls for it
     * on row 1.
     */
    private static final String PICKED = "已領取過首次下載禮";
    private ContentActivity activity;
    private ECouponViewHolder holder;

    @Before
    public void reset() throws Exception {
        // MemberDataCache.instance is static, so it is nulled here as well; without this, member
        // data cached by one test would show in the next.
        server.reset();
        MemberDataCache.instance = null;
    }

    private void open() throws Exception {
        // setup() takes the activity through create, start and resume, so the fragment named in
        // the extra is attached before the holder is read.
        activity = Robolectric.buildActivity(ContentActivity.class, new Intent(app, ContentActivity.class)
                .putExtra(ContentActivity.EXTRA_FRAGMENT, ECouponListFragment.class.getName())).setup().get();
        holder = ((ECouponListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_container)).holder;
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed: five rows alone can appear before the status-list
                // request has reached the server, and row states could then still change.
                return holder.adapter.getItemCount() == 5 && server.lastCall("/api/ECoupon/GetMemberECouponStatusList") != null;
            }
        });
    }

    private void logIn(String account, String password) throws Exception {
        // Waits for the login call to finish so that its session exists before open() is called.
        TestServer.await(TorlaNixApiClient.loginTorlaNixMember(account, password, -1, "AndroidApp", "Mobile", null));
    }

    private Button button(int row) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.ecoupon_list_recyclerview);
        // RecyclerView lays out no children until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null for unlaid rows; 3000 px of height lets
        // all five rows bind.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 3000);
        return ((ECouponAdapter.ItemHolder) list.findViewHolderForAdapterPosition(row)).button.takeButton;
    }

    private void await(final int row, final String text) throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll calls button(row), which measures and lays out the list again, so rows
                // rebound since the last poll are seen.
                return holder.adapter.getItemCount() == 5 && text.equals(button(row).getText().toString());
            }
        });
    }

    private void assertLook(int row, String text, boolean enabled, int level) {
        assertEquals(text, button(row).getText().toString());
        assertEquals(enabled, button(row).isEnabled());
        // Throughout these tests level 0 goes with an enabled button and level 1 with a disabled
        // one.
        assertEquals(level, button(row).getBackground().getLevel());
    }

    @Test
    public void listShowsEachStateAndAsksToLogIn() throws Exception {
        open();
        await(0, "我要領取  ");
        assertEquals(View.GONE, holder.emptyView.getVisibility());
        assertLook(0, "我要領取  ", true, 0);             // normal
        assertLook(1, "我要領取  ", true, 0);             // first download, no member data
        assertEquals(View.GONE, button(2).getVisibility());  // code
        assertLook(3, "折價券已被領完", false, 1);          // count exactly 0
        assertEquals(View.GONE, button(4).getVisibility());  // ended

        // Logged out, a take opens the login screen and sends no TakeECoupon request.
        button(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.lastCall("/api/ECoupon/TakeECoupon") == null);

        // Re-bound rows show their new coupon, not the look of the one before.
        java.util.Collections.swap(holder.adapter.eCouponList, 0, 3);
        // button() lays the list out again, which rebinds rows 0 and 3 with the swapped coupons.
        holder.adapter.notifyDataSetChanged();
        assertLook(0, "折價券已被領完", false, 1);
        assertLook(3, "我要領取  ", true, 0);
    }

    @Test
    public void memberStatusesAndTheFirstDownloadRule() throws Exception {
        logIn("member@torlanix.tw", "secret1"); // took coupon 1, and a first-download coupon elsewhere
        open();
        await(1, PICKED);
        assertLook(0, "已領取", false, 1);
        assertLook(1, PICKED, false, 1);
        assertTrue(MemberDataCache.instance.getMemberData().HasTakenFirstDownloadCoupon);

        // Without statuses the previous map stays.
        HashMap map = holder.adapter.memberStatusMap;
        // The subscriber is fed an empty status list directly, with no server call.
        new ECouponSubscriber(holder, false).onNext(new ECouponStatusList());
        assertSame(map, holder.adapter.memberStatusMap);
    }

    @Test
    public void takingShowsTheNewStateAndPicksTheFirstDownloadCoupon() throws Exception {
        logIn("reset@torlanix.tw", "old1");
        open();
        await(0, "我要領取  ");
        // Row 0 is coupon "1" in the server store; one take leaves its CouponTotalCount at 9.
        button(0).performClick();
        await(0, "已領取");
        // Reads the label of the newest analytics hit.
        assertEquals("領取一般券", AnalyticsTracker.tracker.hits.get(AnalyticsTracker.tracker.hits.size() - 1).get("label"));
        assertEquals(9, server.store.section("ecoupon").getAsJsonObject("coupons").getAsJsonObject("1").get("CouponTotalCount").getAsInt());

        button(1).performClick();
        await(1, PICKED);
        assertFalse(button(1).isEnabled());

        // Logged out, the device's picked flag still shows the first-download coupon as picked.
        PrefsProvider.from(app).prefs.edit().clear().commit();
        // Prefs, the in-memory cookie header and the member cache are all cleared before
        // reopening, so the screen is loaded with no session.
        app.cookieHeader = "";
        MemberDataCache.instance = null;
        open();
        await(1, PICKED);
        // With no member statuses, row 0 is takeable again even though this account took it.
        assertLook(0, "我要領取  ", true, 0);
    }
}
