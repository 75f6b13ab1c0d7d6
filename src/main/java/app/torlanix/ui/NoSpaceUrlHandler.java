/*
 * Shows a toast saying the cart has no space, then handles the URL the same way the cart handler
 * does.
 */
package app.torlanix.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

final class NoSpaceUrlHandler extends CartUrlHandler {

    NoSpaceUrlHandler(CartSync host) {
        super(host);
    }

    @Override
    public void handle(FragmentActivity activity, BrowserFragment fragment, WebView view, String url) {
        MessageHelper.show(activity.getString(R.string.cart_no_space), activity);
        super.handle(activity, fragment, view, url);
    }
}
