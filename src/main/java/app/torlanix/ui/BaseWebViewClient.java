package app.torlanix.ui;

import android.webkit.WebViewClient;

/** The app's web view client: pages load in the web view itself. */
public class BaseWebViewClient extends WebViewClient {
}
