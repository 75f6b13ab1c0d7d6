/*
 * A notify list item built only from the divider layout; its other values are zero or null.
 */
package app.torlanix.ui;

public class DividerItem extends NotifyItem {

    public DividerItem() {
        super(R.layout.notify_item_divider, 0, null, null, null);
    }
}
