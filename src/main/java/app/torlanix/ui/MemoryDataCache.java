package app.torlanix.ui;

import java.util.HashMap;

/** A DataCache held in memory for the life of the process. */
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
