package app.torlanix.ui;

import android.view.View;

/** Toggles the App 客服回覆通知 switch. */
public class ServiceReplyListener implements View.OnClickListener {
    final NotifyFragment fragment;

    ServiceReplyListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotifyFragment.toggleServiceReply(fragment);
        fragment.refreshItems();
    }
}
