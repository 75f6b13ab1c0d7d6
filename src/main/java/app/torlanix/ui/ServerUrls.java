package app.torlanix.ui;

/**
 * Feature checks that pass straight through to ConfigValues.
 */
public final class ServerUrls {

    public static boolean hasEntryG() {
        return ConfigValues.hasEntryG();
    }

    public static boolean isRefereeEnabled() {
        return ConfigValues.hasEntryH();
    }
}
