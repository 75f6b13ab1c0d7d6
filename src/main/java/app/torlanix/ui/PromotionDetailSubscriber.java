/*
 * Handles the first load of a reach-quantity promotion's detail. It rebuilds the fragment's row
 * list from scratch, hands the list to the adapter, and redraws all rows. On failure it offers a
 * retry dialog.
 */
package app.torlanix.ui;

import android.view.View;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;

import java.util.List;

final class PromotionDetailSubscriber extends BaseSubscriber {
    private final ReachQtyPromotionFragment fragment;

    PromotionDetailSubscriber(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        fragment.progressBar.setVisibility(View.GONE);
        List items = ReachQtyPromotionFragment.getItems(fragment);
        // The list is cleared first so that a reload does not leave old rows beside the new ones.
        items.clear();
        ReachQtyPromotionList promotion = ReachQtyPromotionItem.find(fragment.promotionCart, fragment.promotionId);
        // The promotion card comes first, and only when the cart holds a promotion with the
        // fragment's id. If it doesn't, the list starts without it.
        if (promotion != null) {
            items.add(new ReachQtyPromotionItem(fragment.promotionCart, promotion));
        }
        ReachQtyPromotionFragment.addTargetSalePages(fragment, (PromotionDetail) object);
        // The adapter is handed this same list object. PromotionPageSubscriber later appends to
        // the list that getItems returns without reassigning the adapter's list.
        fragment.adapter.items = items;
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // getString needs an attached fragment, so an error that arrives after the fragment has
        // been detached shows nothing.
        if (fragment.isAdded()) {
            fragment.progressBar.setVisibility(View.GONE);
            ReachQtyPromotionFragment.showRetryDialog(fragment, fragment.getString(R.string.promotion_load_error),
                    new DialogConfirmListener(fragment), new DialogCancelListener(fragment));
        }
    }
}
