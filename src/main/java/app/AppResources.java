package app;

/** The app's shared resources (colours are written where they are used). */
public final class AppResources {
    private static final AppResources instance = new AppResources();

    public static AppResources getInstance() {
        return instance;
    }
}
