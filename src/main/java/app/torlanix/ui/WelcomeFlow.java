/*
 * proceed runs DelayedWelcomeStart for this flow on the welcome activity's UI thread.
 */
package app.torlanix.ui;

import com.torlanix.WelcomePageActivity;

public class WelcomeFlow {
    public final WelcomePageActivity activity;

    public WelcomeFlow(WelcomePageActivity activity) {
        this.activity = activity;
    }

    public void proceed() {
        activity.runOnUiThread(new DelayedWelcomeStart(this));
    }
}
