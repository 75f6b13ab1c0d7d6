package app.torlanix.ui;

/** A cache of loaded data by key. */
public interface DataCache {
    Object get(String key);

    void put(String key, Object value);

    void clear();
}
