/*
 * Wraps the application's shared DataCache: from casts the application context to
 * DataCacheProvider and keeps the cache it returns.
 */
package app.torlanix.ui;

import android.content.Context;

public final class CacheManager {
    public final DataCache cache;

    private CacheManager(DataCache cache) {
        this.cache = cache;
    }

    public static CacheManager from(Context context) {
        return new CacheManager(((DataCacheProvider) context.getApplicationContext()).getCache());
    }
}
