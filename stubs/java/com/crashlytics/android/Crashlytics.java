// Stand-in for the Crashlytics crash reporting service (not served): it keeps the user fields and
// the custom keys in memory.
package com.crashlytics.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Crashlytics {
    private static Crashlytics instance;
    public final Core core = new Core();
    public String userIdentifier;
    public String userName;

    public static void start(Context context, Crashlytics kit) {
        instance = kit;
    }

    public static Crashlytics getInstance() {
        return instance;
    }

    public static void setUserIdentifier(String identifier) {
        instance.userIdentifier = identifier;
    }

    public static void setUserName(String name) {
        instance.userName = name;
    }

    public static final class Core {
        public final Map<String, Object> keys = new HashMap<String, Object>();

        public void setInt(String key, int value) {
            keys.put(key, value);
        }

        public void setString(String key, String value) {
            keys.put(key, value);
        }
    }

    public static final class Builder {
        /**
         * The flag is ignored here, unlike Crashlytics, where a disabled kit sends no reports.
         */
        public Builder disabled(boolean disabled) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
