package app.torlanix.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/** Takes over a URL the checkout page goes to. */
interface UrlHandler {
    void handle(FragmentActivity activity, BrowserFragment fragment, WebView view, String url);
}
