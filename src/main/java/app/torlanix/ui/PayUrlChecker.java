package app.torlanix.ui;

import android.net.Uri;

/** A pay URL is a page of the shop's web site, where the checkout runs. */
final class PayUrlChecker {

    static boolean isPayUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(MainApplication.getApiConfig().websiteDomain);
    }
}
