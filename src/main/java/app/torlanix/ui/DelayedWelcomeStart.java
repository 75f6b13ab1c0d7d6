package app.torlanix.ui;

import com.torlanix.WelcomePageActivity;

/**
 * A Runnable that hands the host's welcome page over to its referral handling.
 */
final class DelayedWelcomeStart implements Runnable {
    private WelcomeFlow host;

    DelayedWelcomeStart( WelcomeFlow host ) {
        this.host = host;
    }

    @Override
    public final void run() {
        // host.activity is read when the task runs, not when it was created.
        WelcomePageActivity.handleReferral(host.activity);
    }
}
