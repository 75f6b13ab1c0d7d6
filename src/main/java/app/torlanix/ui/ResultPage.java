package app.torlanix.ui;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

/**
 * Shows a message in a dialog. Its OK button closes the activity that owns the page.
 */
final class ResultPage {
    private final Activity activity;

    ResultPage(Activity activity) {
        this.activity = activity;
    }

    void show(String message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.login_ok, new DialogDismissFinishListener(this)).show();
    }

    static void finishPage(ResultPage page) {
        page.activity.finish();
    }
}
