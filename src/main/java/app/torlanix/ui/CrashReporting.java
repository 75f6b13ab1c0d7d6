/*
 * Starts Crashlytics crash reporting for the app with the given instance.
 */
package app.torlanix.ui;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public final class CrashReporting {

    public static void init(Context context, Crashlytics crashlytics) {
        Crashlytics.start(context, crashlytics);
    }
}
