package app.torlanix.ui;

/**
 * Hands out the start-up task that MainApplication runs first.
 */
public final class StartupDispatcher {
    private static final StartupTask task = new StartupTask();

    public static StartupTask get() {
        return task;
    }
}
