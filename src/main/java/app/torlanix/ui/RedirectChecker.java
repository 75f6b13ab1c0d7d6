package app.torlanix.ui;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Tells whether a string is a URL with a scheme and a host.
 */
final class RedirectChecker {

    static boolean isValidUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return uri.getScheme() != null && !TextUtils.isEmpty(uri.getHost());
    }
}
