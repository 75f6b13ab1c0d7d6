/*
 * TabItem pairs a mutable name with a position.
 */
package app.torlanix.ui;

public final class TabData {

    public static final class TabItem {
        public String name;
        public int position;
    }
}
