package app.torlanix.ui;

import com.torlanix.data.model.promotion.PromotionList;

/** Opens the one promotion or the list of several in place of the list; none leaves its no-data page. */
final class ListSubscriber extends BaseSubscriber {
    private BaseListFragment fragment;

    ListSubscriber(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object object) {
        PromotionList.PromotionListData data = ((PromotionList) object).Data;
        if (data == null) {
            return;
        }
        if (data.TotalCount == 1) {
            BaseListFragment.openPromotion(fragment);
        } else if (data.TotalCount > 1) {
            BaseListFragment.openPromotionList(fragment, data.TotalCount);
        }
    }
}
