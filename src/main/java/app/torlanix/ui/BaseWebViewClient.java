/*
 * The common WebViewClient type that BaseWebFragment subclasses return.
 */
package app.torlanix.ui;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
}
