// Stand-in for the analytics service's tracker (not served): it keeps every hit it is sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    public Tracker(String trackingId) {
    }

    public synchronized void send(Map<String, String> hit) {
        hits.add(hit);
    }
}
