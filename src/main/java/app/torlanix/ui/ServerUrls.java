package app.torlanix.ui;

/** The shop's switches read from its configuration entries (ConfigValues). */
public final class ServerUrls {

    public static boolean hasEntryG() {
        return ConfigValues.hasEntryG();
    }

    // Referees are enabled when the shop's configuration holds the entry of hasEntryH.
    public static boolean isRefereeEnabled() {
        return ConfigValues.hasEntryH();
    }
}
