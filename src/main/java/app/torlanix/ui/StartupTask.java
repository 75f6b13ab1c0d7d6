/*
 * When enabled, which is true by default, run turns on StrictMode's default policies.
 */
package app.torlanix.ui;

import android.os.StrictMode;

public final class StartupTask implements Runnable {
    public boolean enabled = true;

    @Override
    public void run() {
        if (enabled) {
            StrictMode.enableDefaults();
        }
    }
}
