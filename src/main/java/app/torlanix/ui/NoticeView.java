/*
 * Shows an announcement's title and message in a dialog. The close button dismisses it, and the
 * neutral button passes an editor of the activity's preferences to DontShowAgainListener.
 */
package app.torlanix.ui;

import android.support.v7.app.AlertDialog;

import com.torlanix.R;
import com.torlanix.data.model.appmain.AnnouncementAction;

final class NoticeView {
    private final HomeActivity activity;

    NoticeView(HomeActivity activity) {
        this.activity = activity;
    }

    void show(AnnouncementAction action) {
        new AlertDialog.Builder(activity).setTitle(action.Title).setMessage(action.Message)
                .setPositiveButton(R.string.home_notice_close, new DialogDismissListener(this))
                .setNeutralButton(R.string.home_notice_dont_show, new DontShowAgainListener(activity.preferences.edit()))
                .show();
    }
}
