package app.torlanix.ui;

/** An item of the promotion screen's list. */
public interface PromotionListItem {
}
