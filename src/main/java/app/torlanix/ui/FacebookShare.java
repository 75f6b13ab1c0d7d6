/*
 * Callers fill the public ShareLinkContent builder, then share() builds it and shows Facebook's
 * share dialog over the activity.
 */
package app.torlanix.ui;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

final class FacebookShare {
    final ShareLinkContent.Builder content = new ShareLinkContent.Builder();
    private final Activity activity;

    FacebookShare(Activity activity) {
        this.activity = activity;
    }

    void share() {
        ShareDialog.show(activity, content.build());
    }
}
