package app;

/** Logging hook of the API configuration. */
public final class Logger {

    public interface Listener {
        void log(int priority, String tag, String message);
    }
}
