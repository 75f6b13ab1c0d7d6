/*
 * Declares a callback that receives log lines with priority, tag and message.
 */
package app;

public final class Logger {

    public interface Listener {
        void log(int priority, String tag, String message);
    }
}
