/*
 * Builds and shows an alert dialog in one chained call, and returns it so callers can dismiss it
 * later.
 */
package app.torlanix.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/** Shows an alert dialog; a null text leaves its part out. */
final class DialogHelper {

    static AlertDialog showDialog(Context context, String title, String message, String positiveText,
                                  DialogInterface.OnClickListener positiveListener, String negativeText,
                                  DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener cancelListener) {
        // show both builds and displays the dialog, so this must run on the main thread with a
        // context that can host a window.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positiveListener).setNegativeButton(negativeText, negativeListener)
                .setOnCancelListener(cancelListener).show();
    }
}
