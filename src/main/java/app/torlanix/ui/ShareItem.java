/*
 * Describes one share entry: its name, plus a normal and a hover icon resource.
 */
package app.torlanix.ui;

interface ShareItem {
    String getShareName();

    int getIconRes();

    int getIconResHover();
}
