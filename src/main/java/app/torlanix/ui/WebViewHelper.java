package app.torlanix.ui;

import android.webkit.WebView;

/** What every WebView of the app shares: the app's user agent. */
final class WebViewHelper {

    static void configure(WebView webView) {
        webView.getSettings().setUserAgentString(UserAgentHelper.getUserAgent(MainApplication.getInstance()));
    }
}
