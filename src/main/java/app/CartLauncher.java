/*
 * Starts the shopping cart screen from any context.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.torlanix.ui.ShoppingCartActivity;

public final class CartLauncher {

    public static void open(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        // A context that is not an activity, such as the application, has no task to start into,
        // so it needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
