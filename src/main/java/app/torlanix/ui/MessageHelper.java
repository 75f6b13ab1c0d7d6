/*
 * Shows a short toast built with the application context, so the toast does not hold the calling
 * activity.
 */
package app.torlanix.ui;

import android.content.Context;
import android.widget.Toast;

public final class MessageHelper {

    public static void show(String message, Context context) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
