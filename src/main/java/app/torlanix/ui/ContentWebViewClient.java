/*
 * WebViewClient for a WebContentHolder's WebView. It cancels every navigation the page requests,
 * and after each page finishes loading it asks the holder's recycler view to lay out again, so the
 * row is measured with the loaded content.
 */
package app.torlanix.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ContentWebViewClient extends WebViewClient {
    private WebContentHolder holder;

    ContentWebViewClient(WebContentHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links are not followed inside the WebView.
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.holder.recyclerView.requestLayout();
    }
}
