package app.torlanix.ui;

/**
 * Clock that corrects device time by a stored millisecond offset.
 */
public final class ServerClock {
    public static ServerClock instance;
    public long offset;

    public long now() {
        // An offset of 5000 puts now() 5 s ahead of the device clock.
        return System.currentTimeMillis() + offset;
    }
}
