/*
 * Key-value cache of objects, with reads, writes and a full clear.
 */
package app.torlanix.ui;

public interface DataCache {
    Object get(String key);

    void put(String key, Object value);

    void clear();
}
