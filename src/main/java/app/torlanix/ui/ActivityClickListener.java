/*
 * Forwards each click on the view it is attached to straight to the stored HomeActivity's
 * handleClick method.
 */
package app.torlanix.ui;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {
    private HomeActivity activity;

    ActivityClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.handleClick();
    }
}
