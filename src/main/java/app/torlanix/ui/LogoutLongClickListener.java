/*
 * Makes a long press on a view act like choosing the given menu item. It returns the fragment's
 * handled flag as the long-click result.
 */
package app.torlanix.ui;

import android.view.MenuItem;
import android.view.View;

public class LogoutLongClickListener implements View.OnLongClickListener {
    final NotifyFragment fragment;
    final MenuItem item;

    LogoutLongClickListener(NotifyFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        return fragment.onOptionsItemSelected(item);
    }
}
