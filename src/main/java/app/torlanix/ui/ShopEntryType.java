/*
 * Enum with the single constant Shop.
 */
package app.torlanix.ui;

public enum ShopEntryType {
    Shop
}
