/*
 * Enumeration of change modes; its only constant is DontChange.
 */
package app.torlanix.ui;

public enum ChangeMode {
    DontChange
}
