/*
 * A notify row built from the shared notify_item_row layout and the given values.
 */
package app.torlanix.ui;

import android.view.View;

public class SimpleItem extends NotifyItem {

    public SimpleItem(int icon, String title, String subtitle, View.OnClickListener listener) {
        super(R.layout.notify_item_row, icon, title, subtitle, listener);
    }
}
