/*
 * Restarts the launch flow when the offline screen's retry button is clicked (wired through
 * OfflineView.setOnOfflineClickListener).
 */
package app;

import android.view.View;

import com.torlanix.WelcomePageActivity;

public final class OfflineClickListener implements View.OnClickListener {
    private final WelcomePageActivity activity;

    public OfflineClickListener(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WelcomePageActivity.restartFlow(activity);
    }
}
