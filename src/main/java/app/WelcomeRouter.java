package app;

import android.content.Intent;

import app.torlanix.ui.HomeActivity;

/** Where the launch screen goes once loaded, and the extras it hands on. */
public final class WelcomeRouter {
    public static final String EXTRA_PUSH = "com.torlanix.welcomepageactivity.push";
    public static final String EXTRA_DEEP_LINK = "com.torlanix.welcomepageactivity.deeplink";

    public static Class resolveTarget(Intent intent) {
        return HomeActivity.class;
    }
}
