/*
 * Stores the visibility flags for the first two items of a menu and applies them when asked.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.view.Menu;

/** Which of a host's two toolbar items show (ContentActivity has none: the screen's own items stay). */
public class MenuPresenterContract {
    private final Activity activity;
    public boolean firstVisible = true;
    public boolean secondVisible = true;

    public MenuPresenterContract(Activity activity) {
        this.activity = activity;
    }

    /**
     * Invalidating makes the activity rebuild its options menu, where apply can read the new
     * flags. With a null activity, only the flags change.
     */
    public void setMenuItemsVisible(boolean first, boolean second) {
        firstVisible = first;
        secondVisible = second;
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    public void apply(Menu menu) {
        // Short menus are handled: a size of 1 sets only the first item, and a size of 0 sets
        // nothing.
        if (menu.size() > 0) {
            menu.getItem(0).setVisible(firstVisible);
        }
        if (menu.size() > 1) {
            menu.getItem(1).setVisible(secondVisible);
        }
    }
}
