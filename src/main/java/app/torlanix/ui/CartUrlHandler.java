package app.torlanix.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/** The pay page sent the member back to the cart: back to the cart screen, in step with the server. */
class CartUrlHandler implements UrlHandler {
    private final CartSync host;

    CartUrlHandler(CartSync host) {
        this.host = host;
    }

    @Override
    public void handle(FragmentActivity activity, BrowserFragment fragment, WebView view, String url) {
        host.syncCart(host);
        fragment.getFragmentManager().popBackStack();
    }
}
