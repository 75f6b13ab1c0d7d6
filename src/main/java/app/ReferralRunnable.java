/*
 * Builds the next screen's intent from the target class the activity resolves. It copies the push
 * and deep-link extras from the launch intent when present, starts that screen and finishes the
 * launcher.
 */
package app;

import android.content.Intent;

import com.torlanix.WelcomePageActivity;

/** Opens the screen the router names, with the launch's push and deep-link extras, and closes the launcher. */
public final class ReferralRunnable implements Runnable {
    private final WelcomePageActivity activity;

    public ReferralRunnable(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent launch = activity.getIntent();
        Intent intent = new Intent(activity, WelcomePageActivity.getTargetClass(activity));
        // Each extra is copied only when the activity reports it; otherwise the key is left out of
        // the new intent.
        if (WelcomePageActivity.hasPushExtra(activity)) {
            intent.putExtra(WelcomeRouter.EXTRA_PUSH, launch.getStringExtra(WelcomeRouter.EXTRA_PUSH));
        }
        if (WelcomePageActivity.hasDeepLinkExtra(activity)) {
            intent.putExtra(WelcomeRouter.EXTRA_DEEP_LINK, launch.getStringExtra(WelcomeRouter.EXTRA_DEEP_LINK));
        }
        activity.startActivity(intent);
        // Finishing removes the launch screen, so back does not return to it.
        activity.finish();
    }
}
