package app.torlanix.ui;

import android.webkit.WebChromeClient;

/** The content row's chrome client: with one set, the page's JavaScript dialogs can show. */
final class WebChromeClientImpl extends WebChromeClient {
    private WebContentHolder holder;

    WebChromeClientImpl(WebContentHolder holder) {
        this.holder = holder;
    }
}
