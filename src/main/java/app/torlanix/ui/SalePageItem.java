package app.torlanix.ui;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;

/**
 * Promotion-list row built either from a SalePageShort or from a cart line with its quantity.
 */
public class SalePageItem implements PromotionListItem {
    final SalePageShort salePage;
    private final SalePageList line;
    private final int qty;

    /**
     * A row for the promotion list: it has no cart line and a quantity of 0.
     */
    SalePageItem(SalePageShort salePage) {
        this(salePage, null, 0);
    }

    /**
     * A row for a cart line: it has no SalePageShort.
     */
    SalePageItem(SalePageList line, int qty) {
        this(null, line, qty);
    }

    private SalePageItem(SalePageShort salePage, SalePageList line, int qty) {
        this.salePage = salePage;
        this.line = line;
        this.qty = qty;
    }

    /**
     * This getter and the two after it read the cart line, so call them only on items built from a
     * line.
     */
    public Integer getSalePageId() {
        return line.getSalePageId();
    }

    public Integer getSaleProductSKUId() {
        return line.getSaleProductSKUId();
    }

    public Integer getSalePageGroupSeq() {
        return line.getSalePageGroupSeq();
    }

    public int getQty() {
        return qty;
    }
}
