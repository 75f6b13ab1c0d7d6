package app.torlanix.ui;

/** One way of sharing offered to the user: its name and its icon, plain and pressed. */
interface ShareItem {
    String getShareName();

    int getIconRes();

    int getIconResHover();
}
