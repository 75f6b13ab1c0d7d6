package app.torlanix.ui;

/** The server's time: the device clock moved by the offset last learnt from the server. */
public final class ServerClock {
    public static ServerClock instance;
    public long offset;

    public long now() {
        return System.currentTimeMillis() + offset;
    }
}
