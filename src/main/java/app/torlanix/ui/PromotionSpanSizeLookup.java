/*
 * Sizes the cells of the two-column promotion grid. A SalePageItem takes one column, so two sit
 * side by side, and any other item spans the full row.
 */
package app.torlanix.ui;

import android.support.v7.widget.GridLayoutManager;

final class PromotionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private ReachQtyPromotionFragment fragment;

    PromotionSpanSizeLookup(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        return fragment.items.get(position) instanceof SalePageItem ? 1 : 2;
    }
}
