/*
 * Shows promotions as plain text rows. One request is made when the view is created, and each
 * promotion in the answer becomes a TextView appended to a LinearLayout. Subclasses change how
 * many promotions are requested by overriding getCount.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.PromotionList;
import com.torlanix.retrofit.TorlaNixApiClient;

public class PromotionListFragment extends BaseFragment {

    int getCount() {
        // The bundle must carry this key. A missing key gives getInt's default of 0.
        return getArguments().getInt("com.torlanix.discount.extra.promotion.list.count");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion_list, container, false);
        final LinearLayout list = (LinearLayout) view.findViewById(R.id.promotion_list);
        // The request starts at offset 0, sorted newest first, and asks for getCount() promotions.
        addSubscription(TorlaNixApiClient.getPromotionList(1457, SortType.Newest.name(), 0, getCount(), "All")
                .subscribe(new BaseSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        PromotionList.PromotionListData data = ((PromotionList) object).Data;
                        // A null Data adds no rows.
                        for (int i = 0; data != null && i < data.Promotions.size(); i++) {
                            PromotionList.Promotion promotion = data.Promotions.get(i);
                            TextView row = new TextView(list.getContext());
                            // Each row shows the title, the start time and the end time through
                            // the promotion_row format string.
                            row.setText(list.getContext().getString(R.string.promotion_row, promotion.Title,
                                    promotion.StartDateTime, promotion.EndDateTime));
                            // Rows are appended and never cleared.
                            list.addView(row);
                        }
                    }
                }));
        return view;
    }
}
