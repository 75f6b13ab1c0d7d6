/*
 * A notify row with a switch that starts in the given checked state.
 */
package app.torlanix.ui;

import android.view.View;

public class SwitchItem extends NotifyItem {

    public SwitchItem(int icon, String title, String subtitle, boolean checked, View.OnClickListener listener) {
        super(R.layout.notify_item_row, icon, title, subtitle, listener);
        // Set after the parent constructor, so this value overrides whatever the parent left in
        // checked.
        this.checked = checked;
    }
}
