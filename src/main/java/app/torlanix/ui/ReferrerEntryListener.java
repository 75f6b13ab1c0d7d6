/*
 * Click handler that asks the server for guide info tied to this app's stored guid, then hands the
 * answer to GuideCallback.
 */
package app.torlanix.ui;

import android.view.View;

import com.torlanix.retrofit.TorlaNixApiClient;

public class ReferrerEntryListener implements View.OnClickListener {
    final NotifyFragment fragment;

    ReferrerEntryListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The subscription goes through the fragment's addSubscription, and GuideCallback gets the
        // fragment to update it.
        fragment.addSubscription(TorlaNixApiClient.getGuidInfo(new AppSettings().get("com.torlanix.app.guid")).subscribe(new GuideCallback(fragment)));
    }
}
