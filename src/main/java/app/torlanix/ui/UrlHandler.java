/*
 * Single callback that receives an activity, a browser fragment, a web view and a url.
 */
package app.torlanix.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

interface UrlHandler {
    void handle(FragmentActivity activity, BrowserFragment fragment, WebView view, String url);
}
