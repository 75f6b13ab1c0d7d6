package app.torlanix.ui;

import com.torlanix.WelcomePageActivity;

/** A step of the launch flow: once done, it goes on with the referral step on the main thread. */
public class WelcomeFlow {
    public final WelcomePageActivity activity;

    public WelcomeFlow(WelcomePageActivity activity) {
        this.activity = activity;
    }

    public void proceed() {
        activity.runOnUiThread(new DelayedWelcomeStart(this));
    }
}
