/*
 * A notify row built from an icon, a title and a click listener, using the notify_item_row layout
 * and passing null for the remaining value.
 */
package app.torlanix.ui;

import android.view.View;

public class ActionItem extends NotifyItem {

    public ActionItem(int icon, String title, View.OnClickListener listener) {
        super(R.layout.notify_item_row, icon, title, null, listener);
    }
}
