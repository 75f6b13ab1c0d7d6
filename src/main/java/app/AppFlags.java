package app;

/** App-wide switches; while enabled, the launch screen turns FlagHolder's switch off. */
public final class AppFlags {
    public static boolean enabled;
}
