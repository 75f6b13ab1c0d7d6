/*
 * Gives a WebView the app's user agent string and hides both scrollbars.
 */
package app.torlanix.ui;

import android.webkit.WebView;

final class WebViewHelper {

    static void configure(WebView webView) {
        webView.getSettings().setUserAgentString(UserAgentHelper.getUserAgent(MainApplication.getInstance()));
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
