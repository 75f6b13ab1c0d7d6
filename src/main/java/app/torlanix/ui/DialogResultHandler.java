/*
 * Reads the logout result. The server's message is shown in every case, after the steps that run
 * only on success.
 */
package app.torlanix.ui;

import android.content.Context;
import android.view.View;

import com.torlanix.data.model.locationwizard.LocationWizardResultRoot;

/** The logout answer: on success ends the app's member session and hides the member panel. */
final class DialogResultHandler extends BaseSubscriber {
    private LogoutDialogListener listener;

    DialogResultHandler(LogoutDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onNext(Object obj) {
        LocationWizardResultRoot result = (LocationWizardResultRoot) obj;
        Context context = MainApplication.getInstance();
        // Only API0001 counts as success; any other code leaves the stored login and the member
        // panel as they were.
        if (result.ReturnCode.equals(ApiReturnCode.API0001.toString())) {
            PrefsProvider.clearLogin(context);
            listener.fragment.memberInfoLayout.setVisibility(View.GONE);
        }
        MessageHelper.show(result.Message, context);
    }
}
