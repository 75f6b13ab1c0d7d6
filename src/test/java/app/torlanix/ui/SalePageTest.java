package app.torlanix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.product.productplus.stickytab.StickyTab;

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
        screen = Robolectric.buildActivity(ContentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        list = (ContentRecyclerView) screen.findViewById(R.id.salepage_content_list);
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0 && ((TextView) screen.findViewById(R.id.price_text)).length() > 0;
            }
        });
    }

    private WebContentHolder row(int position) {
        return (WebContentHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static ShadowWebView web(WebContentHolder row) {
        return shadowOf((WebView) row.itemView.findViewById(R.id.productplus_content_webview));
    }

    @Test
    public void showsPriceContentAndTabs() throws Exception {
        open(101);
        assertEquals("$1,980", ((TextView) screen.findViewById(R.id.price_suggest_text)).getText().toString());
        Spanned price = (Spanned) ((TextView) screen.findViewById(R.id.price_text)).getText();
        assertEquals("$1,235", price.toString());
        AbsoluteSizeSpan size = price.getSpans(0, price.length(), AbsoluteSizeSpan.class)[0];
        assertTrue(size.getSize() == 20 && size.getDip());
        assertEquals(1, price.getSpans(0, price.length(), StyleSpan.class)[0].getStyle());
        TextView bar = (TextView) screen.findViewById(R.id.salepage_bottom_bar);
        assertEquals("手工皮革托特包", bar.getText().toString());

        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("<p>容量大，可放 13 吋筆電。</p>", web(row(2)).getLastLoadDataWithBaseURL().data);
        WebView webView = (WebView) row(2).itemView.findViewById(R.id.productplus_content_webview);
        assertTrue(web(row(2)).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/"));
        web(row(2)).getWebViewClient().onPageFinished(webView, "about:blank");
        assertTrue(list.isLayoutRequested());
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !list.isLayoutRequested();
            }
        });

        // The rows are 1dp apart, the list clears the bottom bar, the price block sits above it.
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(1, layout.getDecoratedBottom(list.getChildAt(0)) - list.getChildAt(0).getBottom());
        assertEquals(bar.getMeasuredHeight(), list.getPaddingBottom());
        View priceBlock = screen.findViewById(R.id.salepage_price_container);
        assertEquals(-priceBlock.getHeight(), (int) priceBlock.getTranslationY());
        assertEquals(-priceBlock.getHeight(), (int) bar.getTranslationY());
        assertEquals(-priceBlock.getHeight(), ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).bottomMargin);

        StickyTab tabs = (StickyTab) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("規格", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void rowOpensItsContent() throws Exception {
        open(101);
        row(1).itemView.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(InAppWebActivity.class.getName(), opened.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(InAppWebActivity.class, opened).setup().get();
        assertEquals(web(row(1)).getLastLoadDataWithBaseURL().data,
                shadowOf((WebView) page.findViewById(R.id.content_page_webview)).getLastLoadDataWithBaseURL().data);
        page.findViewById(R.id.content_page_close).performClick();
        assertTrue(page.isFinishing());

        // A confirmed single tap on the HTML opens it too.
        View webView = row(1).itemView.findViewById(R.id.productplus_content_webview);
        long now = SystemClock.uptimeMillis();
        webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        webView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(InAppWebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        row(1).itemView.findViewById(R.id.productplus_close_button).performClick();
        assertEquals(View.GONE, row(1).itemView.getVisibility());
    }

    @Test
    public void outOfAppRowOpensViewer() throws Exception {
        open(102);
        row(0).itemView.performClick();
        assertEquals(WebViewerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadedOrNullContentLeavesTheRow() throws Exception {
        open(102);
        WebContentHolder row = row(0);
        ShadowWebView.LoadDataWithBaseURL loaded = web(row).getLastLoadDataWithBaseURL();
        row.bind("<p>另一段</p>", 0);
        assertEquals(loaded, web(row).getLastLoadDataWithBaseURL());

        View view = screen.getLayoutInflater().inflate(R.layout.productplus_content_row, list, false);
        WebContentHolder fresh = new WebContentHolder(screen, view, false);
        fresh.bind(null, 0);
        assertNull(web(fresh).getLastLoadDataWithBaseURL());
        assertNull(fresh.webContent);
    }
}
