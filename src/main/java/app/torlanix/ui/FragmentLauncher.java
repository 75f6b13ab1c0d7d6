/*
 * Opens ContentActivity with the fragment class name and arguments as extras, then applies the
 * enter and exit animations only when the context is an Activity.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class FragmentLauncher {
    public int enterAnimation;
    public int exitAnimation;
    /**
     * Must be set before launch, which calls getName on it.
     */
    public Class fragmentClass;
    public android.os.Bundle arguments;

    public void launch(Context context) {
        Intent intent = new Intent(context, ContentActivity.class)
                .putExtra(ContentActivity.EXTRA_FRAGMENT, fragmentClass.getName())
                .putExtra(ContentActivity.EXTRA_ARGUMENTS, arguments);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnimation, exitAnimation);
        }
    }
}
