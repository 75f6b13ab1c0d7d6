/*
 * A notify row built from the header layout that carries only a title.
 */
package app.torlanix.ui;

public class HeaderItem extends NotifyItem {

    public HeaderItem(String title) {
        super(R.layout.notify_item_header, 0, title, null, null);
    }
}
