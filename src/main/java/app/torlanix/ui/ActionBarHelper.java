/*
 * Sets an action bar title and does nothing when the bar is null.
 */
package app.torlanix.ui;

import android.support.v7.app.ActionBar;

final class ActionBarHelper {

    static void setTitle(String title, ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
}
