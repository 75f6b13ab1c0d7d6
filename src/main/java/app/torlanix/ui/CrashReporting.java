package app.torlanix.ui;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Starts crash reporting with the given kit.
 */
public final class CrashReporting {

    public static void init(Context context, Crashlytics crashlytics) {
        Crashlytics.start(context, crashlytics);
    }
}
