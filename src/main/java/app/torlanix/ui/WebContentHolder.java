/*
 * Recycler row holder that renders an HTML string in a ContentWebView and, on a confirmed single
 * tap, opens the same HTML in a separate screen. The constructor wires the web view's settings and
 * its touch, focus, layout, chrome and client callbacks, each of which receives this holder. HTML
 * is loaded either in onCreateViewHolder or in bind. webContent and contentLoaded let bind skip
 * reloading identical HTML, and openInApp chooses which activity openWebContent starts.
 */
package app.torlanix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.torlanix.R;

/**
 * View holder showing HTML content in a WebView.
 * A single tap on the content opens it in a separate screen.
 */
public final class WebContentHolder extends BaseViewHolder {
    boolean openInApp;
    String webContent;
    private ContentWebView webView;
    private ImageView closeButton;
    GestureDetector gestureDetector;
    private boolean contentLoaded;
    Context context;

    // Opens the current web content in a separate activity.
    static void openWebContent(WebContentHolder holder) {
        // Both branches put the HTML under the same extra key; only the target activity differs,
        // InAppWebActivity when openInApp is set and WebViewerActivity otherwise.
        if (holder.openInApp) {
            Intent i = new Intent(holder.context, InAppWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("com.torlanix.product.productplus.webviewContent", holder.webContent);
            i.putExtras(bundle);
            holder.context.startActivity(i);
            return;
        }
        Intent i = new Intent(holder.context, WebViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.product.productplus.webviewContent", holder.webContent);
        i.putExtras(bundle);
        holder.context.startActivity(i);
    }

    public WebContentHolder(Context context, View view, boolean openInApp) {
        super(context, view);

        this.openInApp = openInApp;
        this.context = context;

        this.gestureDetector = new GestureDetector(context, new GestureListener(this.openInApp));

        // The layout must contain both ids with these view types. A missing view leaves null and
        // throws at the listener calls below, and a different type throws ClassCastException here.
        this.webView = (ContentWebView) view.findViewById(R.id.productplus_content_webview);
        this.closeButton = (ImageView) view.findViewById(R.id.productplus_close_button);

        this.closeButton.setOnClickListener(new CloseButtonClickListener(this));

        webView.setOnTouchListener(new WebViewTouchListener(this));

        // Enable JS for Webview
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        // Zoom settings
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        // Cached resources are used even when expired.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.setWebChromeClient(new WebChromeClientImpl(this));

        // A View holds only one focus listener, so setRecyclerView later replaces this
        // WebFocusListener with a WebRecyclerFocusListener.
        webView.setOnFocusChangeListener(new WebFocusListener(this));

        webView.setWebViewClient(new ContentWebViewClient(this));

        // Fit the contents to the WebView width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.addOnLayoutChangeListener(new WebLayoutChangeListener(this));
        WebViewHelper.configure(webView);
    }

    @Override
    public final void bind(Object contentItem, int position) {
        super.bind(contentItem, position);

        // If the web content is loaded previously for the content item, skip
        // loading again.
        if (contentLoaded && String.valueOf(contentItem).equals(this.webContent)) {
            return;
        }

        if (contentItem == null) {
            // A null item leaves whatever HTML was loaded earlier on screen.
            return;
        }

        // bind uses the item's string form as the HTML, while onCreateViewHolder reads
        // ContentItem.content. Both write webContent, so the skip test compares against whichever
        // loaded last.
        this.webContent = String.valueOf(contentItem);
        // A null base URL loads the page as about:blank, so relative links and resources in the
        // HTML have no base to resolve against.
        webView.loadDataWithBaseURL(null, this.webContent, "text/html",
                "UTF-8", null);
        this.contentLoaded = true;
    }

    @Override
    public final void setRecyclerView(ContentRecyclerView recyclerView) {
        super.setRecyclerView(recyclerView);
        this.webView.setRecyclerView(recyclerView);
        // This replaces the focus listener set in the constructor.
        this.webView.setOnFocusChangeListener(new WebRecyclerFocusListener(this));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int position, Object contentItem) {
        // Load the webview with the data immediately when it is available.
        ContentData.ContentItem item = (ContentData.ContentItem) contentItem;
        // The cast throws if the item is not a ContentItem, and a null item throws
        // NullPointerException here. Null content skips the load, leaving contentLoaded as it was.
        if (item.content != null) {
            this.webContent = item.content;
            this.webView.loadDataWithBaseURL(null, this.webContent,
                    "text/html", "UTF-8", null);
            this.contentLoaded = true;
        }

        return super.onCreateViewHolder(parent, position, item);
    }

    final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean enabled;

        public GestureListener(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {

            // Returning false when there is no HTML leaves the tap unhandled, so no activity is
            // started.
            if (StringUtils.isEmpty(webContent)) {
                return false;
            }

            WebContentHolder.openWebContent(WebContentHolder.this);

            return true;
        }
    }
}
