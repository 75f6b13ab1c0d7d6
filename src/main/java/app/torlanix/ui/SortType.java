/*
 * Enum with the single constant Newest.
 */
package app.torlanix.ui;

public enum SortType {
    Newest
}
