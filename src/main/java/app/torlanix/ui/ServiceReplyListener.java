/*
 * Click handler for the service-reply switch: flips that setting on the fragment, then redraws its
 * list.
 */
package app.torlanix.ui;

import android.view.View;

public class ServiceReplyListener implements View.OnClickListener {
    final NotifyFragment fragment;

    ServiceReplyListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The toggle runs before refreshItems so the redrawn row shows the new value.
        NotifyFragment.toggleServiceReply(fragment);
        fragment.refreshItems();
    }
}
