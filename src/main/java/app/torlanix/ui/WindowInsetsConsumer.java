/*
 * Window insets listener that consumes the system window insets and returns the consumed copy, so
 * no system-window inset reaches views below it.
 */
package app.torlanix.ui;

import android.view.View;
import android.view.WindowInsets;

final class WindowInsetsConsumer implements View.OnApplyWindowInsetsListener {
    private HomeActivity activity;

    WindowInsetsConsumer(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return windowInsets.consumeSystemWindowInsets();
    }
}
