package app.torlanix.ui;

/** The tabs of a sale page's content list. */
public final class TabData {

    /** A tab: its name and the list position of its section. */
    public static final class TabItem {
        public String name;
        public int position;
    }
}
