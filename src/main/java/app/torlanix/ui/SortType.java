package app.torlanix.ui;

/** The order of a promotion list, sent by name. */
public enum SortType {
    Newest
}
