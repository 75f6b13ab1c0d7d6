package app;

/** The app's run state; the launch screen clears loaded as it starts. */
public final class AppState {
    private static final AppState instance = new AppState();
    public boolean loaded;

    public static AppState getInstance() {
        return instance;
    }
}
