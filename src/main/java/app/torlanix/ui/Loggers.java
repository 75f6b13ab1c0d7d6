/*
 * Forwards log messages to Android's Log, dropping any whose priority is below the level given at
 * construction.
 */
package app.torlanix.ui;

import android.util.Log;

import app.Logger;

public final class Loggers {

    public static final class AndroidLogger implements Logger.Listener {
        private final int level;

        public AndroidLogger(int level) {
            this.level = level;
        }

        @Override
        public void log(int priority, String tag, String message) {
            // With level WARN (5), a DEBUG (3) message is dropped.
            if (priority >= level) {
                Log.println(priority, tag, message);
            }
        }
    }
}
