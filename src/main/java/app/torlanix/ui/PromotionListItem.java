package app.torlanix.ui;

/**
 * Marker type shared by the rows that PromotionAdapter lists.
 */
public interface PromotionListItem {
}
