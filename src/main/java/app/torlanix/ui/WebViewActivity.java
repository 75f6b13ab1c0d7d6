/*
 * Shows HTML passed in the intent extra in a full-screen WebView.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends BasePresenter {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        WebViewHelper.configure(webView);
        // With a null base URL, the content loads as text/html in UTF-8.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("com.torlanix.product.productplus.webviewContent"),
                "text/html", "UTF-8", null);
    }
}
