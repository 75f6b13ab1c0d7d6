/*
 * Exposes the application object as a Context for code that has none.
 */
package app.torlanix.ui;

import android.content.Context;

public final class AppContext {

    public static Context getInstance() {
        return MainApplication.getInstance();
    }
}
