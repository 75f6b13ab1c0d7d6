package app.torlanix.ui;

import java.util.HashMap;
import java.util.Map;

/** Build-time settings; localServer (property torlanix.server, host:port), when set, gets every API request. */
public class AppSettings {
    public static final String localServer = System.getProperty("torlanix.server");

    public static final String aesKey = "";
    public static final String aesIv = "";
    public static final String aesMode = "AES/CBC/PKCS5Padding";
    public static final boolean enableDataDroidLog = false;
    public static final boolean disableSsl = false;
    public static final boolean overrideHostNameVerify = false;
    public static final Map<String, Object> moduleSettings = new HashMap<String, Object>();

    /** A stored app setting (file com.torlanix.app, e.g. the guid), "" when absent. */
    public String get(String key) {
        return MainApplication.getInstance().getSharedPreferences("com.torlanix.app", android.content.Context.MODE_PRIVATE).getString(key, "");
    }
}
