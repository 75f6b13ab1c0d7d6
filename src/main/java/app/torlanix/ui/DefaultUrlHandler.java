package app.torlanix.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/** Any other pay error: its page shows in the web view. */
final class DefaultUrlHandler implements UrlHandler {

    @Override
    public void handle(FragmentActivity activity, BrowserFragment fragment, WebView view, String url) {
        view.loadUrl(url);
    }
}
