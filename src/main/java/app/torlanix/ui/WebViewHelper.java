package app.torlanix.ui;

import android.webkit.WebView;

/** What every WebView of the app shares: the app's user agent. */
final class WebViewHelper {

    static void configure(WebView webView) {
        webView.getSettings().setUserAgentString(UserAgentHelper.getUserAgent(MainApplication.getInstance()));
/** Common set-up of the WebViews that show a piece of HTML inside a screen. */
final class WebViewHelper {

    /** The HTML is shown at its full height, so the WebView shows no scroll bars of its own. */
    static void configure(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
