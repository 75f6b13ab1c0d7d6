/*
 * A single process-wide mutable map of configuration entries, keyed by name.
 */
package app.torlanix.ui;

import java.util.HashMap;

public final class ConfigStore {
    public static final HashMap<String, Object> entries = new HashMap<String, Object>();
}
