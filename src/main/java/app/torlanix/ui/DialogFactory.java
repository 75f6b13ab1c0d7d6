/*
 * Holds a simple alert dialog builder: the fields the caller sets go to DialogHelper.showDialog,
 * with no title and no cancel listener.
 */
package app.torlanix.ui;

import android.content.Context;
import android.content.DialogInterface;

final class DialogFactory {

    static final class AlertDialogBuilder {
        /**
         * Must be a context that can show a dialog, such as an activity.
         */
        final Context context;
        String message;
        String positiveText;
        DialogInterface.OnClickListener positiveListener;
        String negativeText;
        DialogInterface.OnClickListener negativeListener;

        AlertDialogBuilder(Context context) {
            this.context = context;
        }

        void show() {
            DialogHelper.showDialog(context, null, message, positiveText, positiveListener, negativeText, negativeListener, null);
        }
    }
}
