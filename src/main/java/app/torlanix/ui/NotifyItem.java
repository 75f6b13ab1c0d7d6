/*
 * One row of the notify list. Layout, icon, title and listener are fixed, while subtitle and
 * checked can change after creation; checked starts false.
 */
package app.torlanix.ui;

import android.view.View;

public class NotifyItem {
    final int layout;
    final int icon;
    final String title;
    String subtitle;
    boolean checked;
    final View.OnClickListener listener;

    NotifyItem(int layout, int icon, String title, String subtitle, View.OnClickListener listener) {
        this.layout = layout;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.listener = listener;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
