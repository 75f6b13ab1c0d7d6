/*
 * Supplies the shared DataCache; CacheManager expects the application object to implement this.
 */
package app.torlanix.ui;

public interface DataCacheProvider {
    DataCache getCache();
}
