/*
 * Holds one shared StartupTask, created at class load and returned by get.
 */
package app.torlanix.ui;

public final class StartupDispatcher {
    private static final StartupTask task = new StartupTask();

    public static StartupTask get() {
        return task;
    }
}
