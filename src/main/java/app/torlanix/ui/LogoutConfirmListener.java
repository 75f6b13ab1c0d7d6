/*
 * When confirmed, asks the server to log the member out. Once the server answers, it clears the
 * stored login data from preferences. The request is added to the fragment's subscriptions.
 */
package app.torlanix.ui;

import android.content.DialogInterface;

import com.torlanix.retrofit.TorlaNixApiClient;

public class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final NotifyFragment fragment;

    LogoutConfirmListener(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.addSubscription(TorlaNixApiClient.logoutMember().subscribe(new BaseSubscriber() {
            @Override
            public void onNext(Object answer) {
                PrefsProvider.clearLogin(AppContext.getInstance());
            }
        }));
    }
}
