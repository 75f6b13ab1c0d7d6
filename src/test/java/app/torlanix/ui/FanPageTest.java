/*
 * Robolectric tests for the fan page post list that ProductListFragment shows in ContentActivity,
 * served by the local test server. openScreen() waits for three posts and lays the list out, and
 * the row() and text() helpers read its view holders. The tests cover how posts bind, tapping a
 * post or a sale link, the more menu, the share choices, and FanPageRedirectTask. For the redirect
 * test the class subscribes itself to AppEventBus: onEventMainThread collects event URLs in
 * targets, and resolve() reads them back.
 */
package app.torlanix.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.torlanix.event.FanPageRedirectEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FanPageTest extends AppTest {
    /**
     * Expected link URLs in the asserts below are built on this base, taken from the
     * torlanix.server system property.
     */
    private final String base = "http://" + System.getProperty("torlanix.server");
    /**
     * Filled by onEventMainThread and cleared at the start of each resolve() call.
     */
    private final List<String> targets = new ArrayList<String>();
    private ContentActivity activity;
    private SalePageList list;

    private void openScreen() throws Exception {
        Intent intent = new Intent(app, ContentActivity.class).putExtra(ContentActivity.EXTRA_FRAGMENT, ProductListFragment.class.getName());
        activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        list = (SalePageList) activity.findViewById(R.id.product_list);
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 3;
            }
        });
        // Rows get view holders only after measure and layout; 8000 px of height leaves room for
        // all three posts.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
    }

    private View row(int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the row's root view, which is the view tests click for the whole
        // post.
        return id == 0 ? row : row.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) row(position, id)).getText().toString();
    }

    private Intent nextActivity() throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued so that getNextStartedActivity can take it once
                // the wait ends.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    private String lastHitLabel() {
        // Throws if no analytics hit has been recorded yet, because the index becomes -1.
        return AnalyticsTracker.tracker.hits.get(AnalyticsTracker.tracker.hits.size() - 1).get("label");
    }

    @Test
    public void postListBindsEachPost() throws Exception {
        openScreen();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.product_list_progress).getVisibility());
        assertEquals("夏季新品", text(0, R.id.fanpage_item_link_name_text));
        assertEquals("2016/05/01", text(0, R.id.fanpage_item_time_text));
        // The picture URL is read from the image view's tag.
        assertEquals("https://cdn.example.com/fanpage/1.jpg", row(0, R.id.fanpage_item_picture_image).getTag());
        Spanned message = (Spanned) ((TextView) row(0, R.id.fanpage_item_message_text)).getText();
        ClickableSpan[] links = message.getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // The single clickable span must cover exactly the link text inside the message.
        assertEquals(base + "/fanpage/link?id=5", message.subSequence(message.getSpanStart(links[0]), message.getSpanEnd(links[0])).toString());
        // A video link gives the picture; an unparsable time shows empty; absent fields are gone.
        assertEquals("https://img.youtube.com/vi/aBcDeFgHiJk/hqdefault.jpg", row(1, R.id.fanpage_item_picture_image).getTag());
        assertEquals("", text(1, R.id.fanpage_item_time_text));
        assertEquals(View.GONE, row(1, R.id.fanpage_item_link_name_text).getVisibility());
        assertEquals(View.GONE, row(1, R.id.fanpage_item_message_text).getVisibility());
        assertEquals(View.GONE, row(2, R.id.fanpage_item_picture_image).getVisibility());
    }

    @Test
    public void openingAPostOpensItsRedirectTarget() throws Exception {
        // The stored auth value is expected as the AUTH cookie on the server's /fanpage/link
        // request.
        PrefsProvider.from(app).prefs.edit().putString("com.torlanix.cookie.auth", "a1").commit();
        openScreen();
        // Row 2's post is opened through the server redirect, and its target comes back as an
        // ACTION_VIEW intent.
        row(2, 0).performClick();
        Intent intent = nextActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://news.example.com/weekend", intent.getDataString());
        assertEquals("a1", server.lastCall("/fanpage/link").cookie("AUTH"));
    }

    @Test
    public void saleLinksOpenTheSalePageOrReportAnError() throws Exception {
        openScreen();
        // Row 0 is a sale link: it opens SalePageFragment with sale page id 123 and logs the open
        // label.
        row(0, 0).performClick();
        Intent intent = nextActivity();
        assertEquals(SalePageFragment.class.getName(), intent.getStringExtra(ContentActivity.EXTRA_FRAGMENT));
        assertEquals(123, intent.getBundleExtra(ContentActivity.EXTRA_ARGUMENTS).getInt("com.torlanix.salepage.id"));
        assertEquals(activity.getString(R.string.ga_label_salepage_open), lastHitLabel());

        Spanned message = (Spanned) ((TextView) row(0, R.id.fanpage_item_message_text)).getText();
        // The span is clicked directly, and its result arrives later, so the test polls until the
        // error label becomes the newest hit.
        message.getSpans(0, message.length(), ClickableSpan.class)[0].onClick(row(0, R.id.fanpage_item_message_text));
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.getString(R.string.ga_label_salepage_error).equals(lastHitLabel());
            }
        });
    }

    @Test
    public void moreButtonOpensTheContextMenu() throws Exception {
        openScreen();
        row(2, R.id.fanpage_item_more_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    private void share(int position, int which) {
        // Tapping the footer opens the share dialog; the main looper is idled so the dialog is
        // showing before its list is read.
        row(position, R.id.fanpage_item_footer_layout).performClick();
        shadowOf(activity.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
    }

    @Test
    public void sharingAPostRunsTheChosenWay() throws Exception {
        openScreen();
        String link = base + "/fanpage/link?id=2";
        share(0, 0);
        // ShareDialog.shown records each shown content; the newest one is checked.
        ShareLinkContent content = ShareDialog.shown.get(ShareDialog.shown.size() - 1);
        assertEquals("夏季新品", content.title);
        assertTrue(content.description.startsWith("夏季新品搶先看"));
        String url = content.url.toString();
        // The shared URL wraps the encoded post link inside the /ref/1457/.../1457 path, and the
        // other choices reuse this URL.
        assertTrue(url.endsWith("/ref/1457/" + Uri.encode(link) + "/1457"));
        assertEquals("https://cdn.example.com/fanpage/1.jpg", content.imageUrl.toString());
        share(2, 0);
        // Row 2 has no picture, so its shared content carries no image URL.
        assertNull(ShareDialog.shown.get(ShareDialog.shown.size() - 1).imageUrl);

        share(0, 1);
        assertEquals("line://msg/text/" + URLEncoder.encode(url, "utf-8"), shadowOf(activity).getNextStartedActivity().getDataString());
        share(0, 2);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sms.getAction());
        assertEquals(url, sms.getStringExtra(Intent.EXTRA_TEXT));
        share(0, 3);
        // The chooser's EXTRA_INTENT holds the email intent itself.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals("夏季新品", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Public so that the event bus can deliver to it; runs on the main thread.
     */
    public void onEventMainThread(FanPageRedirectEvent event) {
        targets.add(event.url);
    }

    private String resolve(String url) {
        targets.clear();
        // The task runs on the test thread, but its event reaches the subscriber on the main
        // thread, so the looper must be idled before targets is read; get(0) throws if no event
        // was posted.
        new FanPageRedirectTask(new RedirectChecker(), url).run();
        shadowOf(app.getMainLooper()).idle();
        return targets.get(0);
    }

    @Test
    public void redirectKeepsTheOriginalUnlessTheTargetIsUsable() throws Exception {
        // Unsubscribing in finally keeps a failed assert from leaving this test object on the
        // shared bus.
        AppEventBus.getInstance().subscribe(this, false, 0);
        try {
            // Only id=1 gives its target, with or without the to= marker appended; ids 4, 3 and 9
            // come back unchanged.
            assertEquals("https://news.example.com/weekend", resolve(base + "/fanpage/link?id=1"));
            assertEquals(base + "/fanpage/link?id=4", resolve(base + "/fanpage/link?id=4"));
            assertEquals(base + "/fanpage/link?id=3", resolve(base + "/fanpage/link?id=3"));
            assertEquals(base + "/fanpage/link?id=9", resolve(base + "/fanpage/link?id=9"));
            assertEquals("https://news.example.com/weekend", resolve(base + "/fanpage/link?id=1&to=" + UrlConfig.getUrlMarker()));
        } finally {
            AppEventBus.getInstance().unsubscribe(this);
        }
    }
}
