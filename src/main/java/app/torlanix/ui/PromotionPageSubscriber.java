/*
 * Appends a further page of a promotion's target sale pages to the rows already shown. Only the
 * new range is redrawn, and on failure a retry dialog is offered.
 */
package app.torlanix.ui;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.List;

final class PromotionPageSubscriber extends BaseSubscriber {
    private final ReachQtyPromotionFragment fragment;

    PromotionPageSubscriber(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        List items = ReachQtyPromotionFragment.getItems(fragment);
        // The size is recorded before appending, so the insert covers only the new rows. With 5
        // rows and 3 new pages the call is notifyItemRangeInserted(5, 3).
        int start = items.size();
        for (SalePageShort salePage : ((PromotionDetail) object).TargetSalePageList) {
            items.add(new SalePageItem(salePage));
        }
        // The adapter's list is not reassigned here. The adapter must already hold the list that
        // getItems returns, as PromotionDetailSubscriber arranges.
        fragment.adapter.notifyItemRangeInserted(start, items.size() - start);
    }

    @Override
    public void onError(Throwable e) {
        // getString needs an attached fragment, so an error that arrives after detachment is
        // dropped.
        if (fragment.isAdded()) {
            ReachQtyPromotionFragment.showRetryDialog(fragment, fragment.getString(R.string.promotion_load_error),
                    new DialogConfirmListener(fragment), new DialogCancelListener(fragment));
        }
    }
}
