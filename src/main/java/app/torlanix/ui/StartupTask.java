package app.torlanix.ui;

import android.os.StrictMode;

/**
 * Development checks at start-up (StrictMode); they run only while enabled.
 */
public final class StartupTask implements Runnable {
    public boolean enabled = true;

    @Override
    public void run() {
        if (enabled) {
            StrictMode.enableDefaults();
        }
    }
}
