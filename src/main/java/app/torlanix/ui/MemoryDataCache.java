/*
 * Keeps cache values in a HashMap for the object's lifetime. A missing key returns null, and
 * putting an existing key replaces its value.
 */
package app.torlanix.ui;

import java.util.HashMap;

public final class MemoryDataCache implements DataCache {
    private final HashMap<String, Object> values = new HashMap<String, Object>();

    @Override
    public Object get(String key) {
        return values.get(key);
    }

    @Override
    public void put(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public void clear() {
        values.clear();
    }
}
