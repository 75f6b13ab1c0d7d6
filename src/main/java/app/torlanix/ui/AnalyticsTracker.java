/*
 * Holds the static tracker and the current screen name. Screen views and events go out as string
 * maps tagged with their kind.
 */
package app.torlanix.ui;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AnalyticsTracker {
    /**
     * Null until init(Context) runs, and every send goes through it.
     */
    static Tracker tracker;
    private static String screenName;

    public static void init(Context context) {
        tracker = new Tracker(context.getPackageName());
    }

    /**
     * Only stores the name; send() reports it later, so setScreen must come first.
     */
    public static void setScreen(String name) {
        screenName = name;
    }

    /**
     * Every hit starts with its kind under "type", for example {"type":"event"}.
     */
    static HashMap<String, String> newHit(String type) {
        HashMap<String, String> hit = new HashMap<String, String>();
        hit.put("type", type);
        return hit;
    }

    /** Sends a screen view of the screen last set. */
    public static void send() {
        HashMap<String, String> hit = newHit("screenview");
        hit.put("screen", screenName);
        tracker.send(hit);
    }

    public static void trackEvent(String category, String action, String label) {
        HashMap<String, String> hit = newHit("event");
        hit.put("category", category);
        hit.put("action", action);
        hit.put("label", label);
        tracker.send(hit);
    }

    /**
     * Same hit as trackEvent.
     */
    public static void sendEvent(String category, String action, String label) {
        trackEvent(category, action, label);
    }
}
