package app.torlanix.ui;

/**
 * Header row in the promotion list. It carries no data, and PromotionAdapter gives it view type 1.
 */
final class SalePageHeaderItem implements PromotionListItem {
}
