package app.torlanix.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/** Back to the home screen, closing the screens over it. */
final class HomeUrlHandler implements UrlHandler {

    @Override
    public void handle(FragmentActivity activity, BrowserFragment fragment, WebView view, String url) {
        activity.startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
