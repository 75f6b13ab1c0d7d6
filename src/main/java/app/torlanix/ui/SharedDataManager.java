/*
 * Holds an AuthStore that wraps the preferences PrefsProvider gives for a context. Despite its
 * name, getInstance builds a new manager and a new store on every call.
 */
package app.torlanix.ui;

import android.content.Context;
import android.content.SharedPreferences;

final class SharedDataManager {
    final AuthStore authStore;

    private SharedDataManager(Context context) {
        authStore = new AuthStore(PrefsProvider.from(context).prefs);
    }

    static SharedDataManager getInstance(Context context) {
        return new SharedDataManager(context);
    }

    static final class AuthStore {
        final SharedPreferences preferences;

        AuthStore(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
