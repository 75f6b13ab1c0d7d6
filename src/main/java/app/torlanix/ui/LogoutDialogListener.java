/*
 * Dialog click listener that logs out the member shown in LocationWizardFragment.
 */
package app.torlanix.ui;

import android.content.DialogInterface;

import com.torlanix.retrofit.TorlaNixApiClient;

public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    final LocationWizardFragment fragment;

    LogoutDialogListener(LocationWizardFragment locationWizardFragment) {
        this.fragment = locationWizardFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Registering the subscription with the fragment ties the logout request's lifetime to
        // that fragment; the result goes to DialogResultHandler.
        this.fragment.addSubscription(TorlaNixApiClient.logout(this.fragment.memberId, null, null).subscribe(new DialogResultHandler(this)));
    }
}
