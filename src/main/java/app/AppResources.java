package app;

/** The app's theme resources (colours of its toolbar icons and badges). */
public final class AppResources {
    private static final AppResources instance = new AppResources();

    public static AppResources getInstance() {
        return instance;
    }
}
