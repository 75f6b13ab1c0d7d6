package app.torlanix.ui;

import android.app.Activity;

/**
 * Which of the host's two standard toolbar items a screen shows; a host that has them reads the
 * flags when it prepares its menu (ContentActivity has none, so the screen's own items stay).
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
}
