/*
 * Exposes a single eagerly created instance through getInstance.
 */
package app;

public final class AppResources {
    private static final AppResources instance = new AppResources();

    public static AppResources getInstance() {
        return instance;
    }
}
