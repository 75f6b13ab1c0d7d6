package app.torlanix.ui;

import android.content.Context;

/** The application's context, for code that has no other. */
public final class AppContext {

    public static Context getInstance() {
        return MainApplication.getInstance();
    }
}
