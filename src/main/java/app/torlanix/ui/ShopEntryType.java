package app.torlanix.ui;

/** Where a screen was entered from. */
public enum ShopEntryType {
    Shop
}
