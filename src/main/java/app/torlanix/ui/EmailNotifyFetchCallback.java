/*
 * Stores the fetched e-mail notification settings through the fragment's prefs editor, then
 * refreshes the rows; the emitted object must be an EmailNotificationData.
 */
package app.torlanix.ui;

import com.torlanix.data.model.notify.EmailNotificationData;

public class EmailNotifyFetchCallback extends BaseSubscriber {
    final NotifyFragment fragment;

    EmailNotifyFetchCallback(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        NotifyFragment.getPrefsEditor(fragment).storeEmailNotifyData((EmailNotificationData) data);
        fragment.refreshItems();
    }
}
