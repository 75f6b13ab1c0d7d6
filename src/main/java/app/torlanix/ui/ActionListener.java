/*
 * A callback with a single no-argument action.
 */
package app.torlanix.ui;

public interface ActionListener {
    void onAction();
}
