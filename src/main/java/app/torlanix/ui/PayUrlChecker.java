/*
 * True when a URL's host equals the configured website domain, ignoring case; a URL without a host
 * gives false.
 */
package app.torlanix.ui;

import android.net.Uri;

final class PayUrlChecker {

    static boolean isPayUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(MainApplication.getApiConfig().websiteDomain);
    }
}
