/*
 * A SwitchItem that adds nothing, passing every constructor argument to SwitchItem unchanged.
 */
package app.torlanix.ui;

import android.view.View;

public class EmailSwitchItem extends SwitchItem {

    public EmailSwitchItem(int icon, String title, String subtitle, boolean checked, View.OnClickListener listener) {
        super(icon, title, subtitle, checked, listener);
    }
}
