package app;

import android.content.Context;
import android.content.SharedPreferences;

import app.torlanix.ui.MainApplication;

/** The app's stored values, among them the device guid that push registration answers. */
public final class GuidStore {
    public static final String KEY_GUID = "com.torlanix.app.guid";
    private final SharedPreferences prefs = MainApplication.getInstance().getSharedPreferences("com.torlanix.app", Context.MODE_PRIVATE);

    public String getValue(String key) {
        return prefs.getString(key, "");
    }

    public String getGuid() {
        return getValue(KEY_GUID);
    }

    public void setGuid(String guid) {
        prefs.edit().putString(KEY_GUID, guid).apply();
    }
}
