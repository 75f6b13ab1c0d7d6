package app.torlanix.ui;

import android.webkit.WebView;

/**
 * Common set-up of the WebViews that show a piece of HTML inside a screen: the app's user agent,
 * and no scroll bars of their own, since the HTML is shown at its full height.
 */
final class WebViewHelper {

    static void configure(WebView webView) {
        webView.getSettings().setUserAgentString(UserAgentHelper.getUserAgent(MainApplication.getInstance()));
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
