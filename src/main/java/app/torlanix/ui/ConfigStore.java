package app.torlanix.ui;

import java.util.HashMap;

/** The shop's configuration entries, by key. */
public final class ConfigStore {
    public static final HashMap<String, Object> entries = new HashMap<String, Object>();
}
