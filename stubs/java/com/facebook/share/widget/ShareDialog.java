// Stand-in for the Facebook SDK's share dialog (sharing service, not served): it records each
// share it is asked to show instead of showing Facebook's dialog.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

import java.util.ArrayList;
import java.util.List;

public final class ShareDialog {
    public static final List<ShareLinkContent> shown = new ArrayList<ShareLinkContent>();

    public static void show(Activity activity, ShareLinkContent content) {
        shown.add(content);
    }
}
