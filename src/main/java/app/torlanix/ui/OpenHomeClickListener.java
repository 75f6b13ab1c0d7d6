/*
 * Click handler in the category tree that sends a ui_action btn_press analytics event and then
 * opens HomeActivity from the holder's context.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class OpenHomeClickListener implements View.OnClickListener {
    private CategoryTreeHolder holder;

    OpenHomeClickListener(CategoryTreeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTracker.sendEvent("ui_action", "btn_press", "分類樹_回首頁");
        // The cast requires the holder's context to be an Activity; any other Context throws
        // ClassCastException.
        Activity activity = (Activity) this.holder.context;
        Intent intent = new Intent(activity, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing HomeActivity and closes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
