/*
 * Stores one Announcement as JSON under the "shown" key in its own preferences file, and reads it
 * back with the shared Gson.
 */
package app.torlanix.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.appmain.Announcement;

/** Keeps the announcement actions already shown, across restarts. */
public final class AnnouncementActionStore {
    private final SharedPreferences prefs;

    public AnnouncementActionStore(Context context) {
        prefs = context.getSharedPreferences("com.torlanix.announcement", Context.MODE_PRIVATE);
    }

    public Announcement getSavedAnnouncement() {
        String json = prefs.getString("shown", null);
        // When nothing has been saved yet, this returns a fresh empty Announcement rather than
        // null.
        return json == null ? new Announcement() : ApiConfig.gson.fromJson(json, Announcement.class);
    }

    public void saveAnnouncement(Announcement announcement) {
        // Overwrites the previous record. apply() writes asynchronously.
        prefs.edit().putString("shown", ApiConfig.gson.toJson(announcement)).apply();
    }
}
