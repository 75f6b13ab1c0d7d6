/*
 * Opens a sale page the way the app does: a FragmentLauncher launched from a plain activity starts
 * an intent, and that intent builds the ContentActivity that hosts SalePageFragment. open() then
 * waits until the content list has rows, the price text is set and no layout is pending. row() and
 * web() reach list items by adapter position. The tests check prices and their spans, content web
 * views, row clicks and taps, tab scrolling and the bottom bar's layout.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SalePageTest extends AppTest {
    private Activity screen;
    private ContentRecyclerView list;

    private void open(int salePageId) throws Exception {
        FragmentLauncher launcher = new FragmentLauncher();
        launcher.fragmentClass = SalePageFragment.class;
        launcher.arguments = SalePageFragment.createArguments(salePageId, -1, ShopEntryType.Shop);
        launcher.launch(Robolectric.buildActivity(Activity.class).setup().get());
        // The launcher starts an activity rather than showing the fragment, so the started intent
        // is taken from the application's shadow and built here.
        screen = Robolectric.buildActivity(ContentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        list = (ContentRecyclerView) screen.findViewById(R.id.salepage_content_list);
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting until no layout is pending matters because the layout checks below
                // measure rows, padding and heights.
                return list.getChildCount() > 0 && text(R.id.price_text).length() > 0 && !list.isLayoutRequested();
            }
        });
    }

    private CharSequence text(int id) {
        return ((TextView) screen.findViewById(id)).getText();
    }

    private View row(int position) {
        // Finds the row by adapter position, so it must be bound and laid out; otherwise
        // findViewHolderForAdapterPosition gives null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private ShadowWebView web(int position) {
        return shadowOf((WebView) row(position).findViewById(R.id.productplus_content_webview));
    }

    private String opened() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsPriceContentAndTabs() throws Exception {
        open(101);
        assertEquals("$1,980", text(R.id.price_suggest_text).toString());
        Spanned price = (Spanned) text(R.id.price_text);
        assertEquals("$1,235", price.toString());
        // The spans are read over 0 to 6, all of "$1,235", and must give a 20dp size and bold
        // style.
        assertTrue(price.getSpans(0, 6, AbsoluteSizeSpan.class)[0].getSize() == 20 && price.getSpans(0, 6, AbsoluteSizeSpan.class)[0].getDip());
        assertEquals(Typeface.BOLD, price.getSpans(0, 6, StyleSpan.class)[0].getStyle());
        assertEquals("手工皮革托特包", text(R.id.salepage_bottom_bar).toString());

        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("<p>容量大，可放 13 吋筆電。</p>", web(2).getLastLoadDataWithBaseURL().data);
        WebView webView = (WebView) row(2).findViewById(R.id.productplus_content_webview);
        // Links in the HTML are taken over rather than loaded in place, and a finished page load
        // requests a fresh list layout.
        assertTrue(web(2).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/"));
        web(2).getWebViewClient().onPageFinished(webView, "about:blank");
        assertTrue(list.isLayoutRequested());
        shadowOf(Looper.getMainLooper()).idle();

        // Rows 1dp apart, the list clear of the bottom bar, the price block lifted above the bar.
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // The list's decoration adds 1 to each row's bottom.
        assertEquals(1, layout.getDecoratedBottom(row(0)) - row(0).getBottom());
        View bar = screen.findViewById(R.id.salepage_bottom_bar);
        assertEquals(bar.getMeasuredHeight(), list.getPaddingBottom());
        // The price block is moved up by its own full height, and the bar is both translated and
        // given a bottom margin by the same amount.
        int lift = -screen.findViewById(R.id.salepage_price_container).getHeight();
        assertTrue(lift < 0 && lift == screen.findViewById(R.id.salepage_price_container).getTranslationY());
        assertTrue(lift == bar.getTranslationY() && lift == ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).bottomMargin);

        ViewGroup tabs = (ViewGroup) row(0);
        assertEquals("規格", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Clicking the second tab scrolls its section, at adapter position 3, to the top and marks
        // that tab. Scrolling up by one pixel moves the mark back to the first tab.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, layout.findFirstVisibleItemPosition());
        // The tab of the section at the top is marked as the list scrolls, and back.
        int marked = app.getResources().getColor(R.color.salepage_orange);
        assertEquals(marked, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        list.scrollBy(0, -1);
        assertEquals(marked, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void rowOpensItsContent() throws Exception {
        open(101);
        row(1).performClick();
        // A row click opens an in-app page showing the same HTML as the row, and its close button
        // finishes that page.
        Activity page = Robolectric.buildActivity(InAppWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(web(1).getLastLoadDataWithBaseURL().data,
                shadowOf((WebView) page.findViewById(R.id.content_page_webview)).getLastLoadDataWithBaseURL().data);
        page.findViewById(R.id.content_page_close).performClick();
        assertTrue(page.isFinishing());

        // A confirmed single tap on the HTML opens it too.
        View webView = row(1).findViewById(R.id.productplus_content_webview);
        // A down at 0 ms and an up at 50 ms on the same point make a single tap. The looper is run
        // a second ahead so the delayed confirmation fires.
        webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        webView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(InAppWebActivity.class.getName(), opened());

        // The row's close button hides the whole row.
        row(1).findViewById(R.id.productplus_close_button).performClick();
        assertEquals(View.GONE, row(1).getVisibility());
    }

    @Test
    public void outOfAppRowLoadsOnlyNewContent() throws Exception {
        open(102);
        // This page's row opens WebViewerActivity instead of the in-app page.
        row(0).performClick();
        assertEquals(WebViewerActivity.class.getName(), opened());
        WebContentHolder holder = (WebContentHolder) list.findViewHolderForAdapterPosition(0);
        ShadowWebView.LoadDataWithBaseURL loaded = web(0).getLastLoadDataWithBaseURL();
        // Binding the same HTML again leaves the same last-load object, so unchanged content is
        // not reloaded, while different HTML is.
        holder.bind(loaded.data, 0);
        assertEquals(loaded, web(0).getLastLoadDataWithBaseURL());
        holder.bind("<p>另一段</p>", 0);
        assertEquals("<p>另一段</p>", web(0).getLastLoadDataWithBaseURL().data);

        WebContentHolder fresh = new WebContentHolder(screen, screen.getLayoutInflater().inflate(R.layout.productplus_content_row, list, false), false);
        // A new holder bound with null content never loads anything into its web view.
        fresh.bind(null, 0);
        assertNull(shadowOf((WebView) fresh.itemView.findViewById(R.id.productplus_content_webview)).getLastLoadDataWithBaseURL());
    }
}
