package app.torlanix.ui;

import app.GuidStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Build-time settings. localServer (system property torlanix.server, host:port, read once, unset
 * by default), when set, gets every API request.
 */
public class AppSettings {
    public static final String localServer = System.getProperty("torlanix.server");

    public static final String aesKey = "";
    public static final String aesIv = "";
    public static final String aesMode = "AES/CBC/PKCS5Padding";
    public static final boolean enableDataDroidLog = false;
    public static final boolean disableSsl = false;
    public static final boolean overrideHostNameVerify = false;
    public static final Map<String, Object> moduleSettings = new HashMap<String, Object>();

    /** A stored app value (the guid), as GuidStore keeps it. */
    public String get(String key) {
        return new GuidStore().getValue(key);
    }
}
