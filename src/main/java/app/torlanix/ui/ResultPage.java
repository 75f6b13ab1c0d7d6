package app.torlanix.ui;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

/** Shows the outcome of a step in a dialog whose button ends the page. */
final class ResultPage {
    private final Activity activity;

    ResultPage(Activity activity) {
        this.activity = activity;
    }

    void show(String message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.login_ok, new DialogDismissFinishListener(this)).show();
    }

    /** The step DialogDismissFinishListener runs: the page ends. */
    static void finishPage(ResultPage page) {
        page.activity.finish();
    }
}
