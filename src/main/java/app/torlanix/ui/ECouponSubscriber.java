/*
 * Fills the e-coupon adapter of an ECouponViewHolder from an ECouponStatusList emission. When the
 * constructor flag is set, member data is refreshed first; then the empty view is hidden. The
 * adapter always takes the coupon list of the holder's first shop entry. A per-member status map
 * is attached only when the emission carries a member status list, and then the adapter is told to
 * redraw.
 */
package app.torlanix.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;

import java.util.HashMap;

final class ECouponSubscriber extends BaseSubscriber {

    private ECouponViewHolder adapterHolder;
    private boolean hasMemberData;

    ECouponSubscriber(ECouponViewHolder holder, boolean hasMemberData) {
        super();
        this.adapterHolder = holder;
        this.hasMemberData = hasMemberData;
    }

    @Override
    public final void onNext(Object object) {
        ECouponStatusList statusList = (ECouponStatusList) object;

        if (hasMemberData) {
            ECouponViewHolder.refreshMemberData(this.adapterHolder);
        }
        this.adapterHolder.emptyView.setVisibility(View.GONE);

        if (statusList != null && statusList.MemberECouponStatusList != null) {
            HashMap<String, ECouponMemberECouponStatusList> map = ECouponViewHolder.toMemberMap(statusList);
            // data.ShopECouponList must be non-null and non-empty: get(0) runs in both branches
            // and throws otherwise.
            this.adapterHolder.adapter.eCouponList = this.adapterHolder.data.ShopECouponList.get(0).ECouponList;
            this.adapterHolder.adapter.memberStatusMap = map;
            this.adapterHolder.adapter.notifyDataSetChanged();
        } else {
            // In this branch memberStatusMap is left unchanged, so a map set by an earlier
            // emission stays in the adapter.
            this.adapterHolder.adapter.eCouponList = this.adapterHolder.data.ShopECouponList.get(0).ECouponList;
            this.adapterHolder.adapter.notifyDataSetChanged();
        }

    }

}
