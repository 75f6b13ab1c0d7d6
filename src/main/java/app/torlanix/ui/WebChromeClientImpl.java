package app.torlanix.ui;

import android.webkit.WebChromeClient;

/** With a chrome client set, the page's JavaScript dialogs can show. */
final class WebChromeClientImpl extends WebChromeClient {

    WebChromeClientImpl(WebContentHolder holder) {
    }
}
