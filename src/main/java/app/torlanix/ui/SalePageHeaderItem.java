package app.torlanix.ui;

/** The header above the promotion's sale pages. */
final class SalePageHeaderItem implements PromotionListItem {
}
