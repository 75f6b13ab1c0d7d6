/*
 * Full-screen page that renders HTML passed in the intent in a web view. Its close button is wired
 * to a ParentClickListener, and close finishes the page.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.webkit.WebView;

public class ContentPage extends BasePresenter {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_page);
        WebView webView = (WebView) findViewById(R.id.content_page_webview);
        // With a null base URL the page loads as about:blank, so relative links in the HTML have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("com.torlanix.product.productplus.webviewContent"),
                "text/html", "UTF-8", null);
        findViewById(R.id.content_page_close).setOnClickListener(new ParentClickListener(this));
    }

    static void close(ContentPage page) {
        page.finish();
    }
}
