/*
 * Single callback for when a page is left.
 */
package app.torlanix.ui;

public interface PageLeaveListener {
    void onLeave();
}
