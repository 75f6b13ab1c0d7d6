/*
 * Referrer row that carries an icon, title, subtitle and click listener. It adds no behaviour to
 * SimpleItem.
 */
package app.torlanix.ui;

import android.view.View;

public class ReferrerItem extends SimpleItem {

    public ReferrerItem(int icon, String title, String subtitle, View.OnClickListener listener) {
        super(icon, title, subtitle, listener);
    }
}
