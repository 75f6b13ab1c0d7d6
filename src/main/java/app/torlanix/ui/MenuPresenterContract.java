package app.torlanix.ui;

import android.app.Activity;
import android.view.Menu;

/**
 * Which of the toolbar's two menu items (the first and the second) a screen shows; the host
 * activity applies it when it prepares its menu.
 */
public class MenuPresenterContract {
    private final Activity activity;
    public boolean firstVisible = true;
    public boolean secondVisible = true;

    public MenuPresenterContract(Activity activity) {
        this.activity = activity;
    }

    public void setMenuItemsVisible(boolean first, boolean second) {
        firstVisible = first;
        secondVisible = second;
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    public void apply(Menu menu) {
        if (menu.size() > 0) {
            menu.getItem(0).setVisible(firstVisible);
        }
        if (menu.size() > 1) {
            menu.getItem(1).setVisible(secondVisible);
        }
    }
}
