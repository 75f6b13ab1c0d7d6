/*
 * Sets up the e-coupon list view and loads it. load fetches the coupon list and keeps it in data,
 * then chains to the member's coupon statuses and hands them to an ECouponSubscriber along with
 * the login flag. refreshMemberData fills the shared MemberDataCache and redraws the rows.
 * toMemberMap keys statuses by coupon id for the adapter.
 */
package app.torlanix.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponListData;
import com.torlanix.data.model.ecoupon.ECouponMemberData;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

/** The e-coupon list: the coupons, then the member's statuses (ECouponSubscriber gives them the adapter). */
public class ECouponViewHolder extends BaseViewHolder {
    final View emptyView;
    final ECouponAdapter adapter = new ECouponAdapter();
    ECouponListData data;

    public ECouponViewHolder(Context context, View itemView) {
        super(context, itemView);
        emptyView = itemView.findViewById(R.id.ecoupon_list_empty);
        RecyclerView list = (RecyclerView) itemView.findViewById(R.id.ecoupon_list_recyclerview);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    /** Member data is asked for when a member is logged in. */
    Subscription load() {
        // Logged in means an auth cookie value is stored; the flag is read once, when load is
        // called.
        boolean loggedIn = SharedDataManager.getInstance(context).authStore.preferences.getString("com.torlanix.cookie.auth", null) != null;
        // flatMap sends the status request only after the list arrives; the list is kept in data
        // because only the statuses reach the subscriber.
        return TorlaNixApiClient.getECouponList(1457).flatMap(new Func1<ECouponListData, Observable<ECouponStatusList>>() {
            @Override
            public Observable<ECouponStatusList> call(ECouponListData list) {
                data = list;
                return TorlaNixApiClient.getMemberECouponStatusList(1457);
            }
        }).subscribe(new ECouponSubscriber(this, loggedIn));
    }

    /** Loads the member data the coupon rules read, then shows the list again. */
    static void refreshMemberData(final ECouponViewHolder holder) {
        TorlaNixApiClient.getECouponMemberData().subscribe(new BaseSubscriber() {
            @Override
            public void onNext(Object obj) {
                // The shared cache is created on first use; its member data is then replaced on
                // each answer.
                if (MemberDataCache.instance == null) {
                    MemberDataCache.instance = new MemberDataCache();
                }
                MemberDataCache.instance.memberData = (ECouponMemberData) obj;
                // Rebinds every row after the cache changes.
                holder.adapter.notifyDataSetChanged();
            }
        });
    }

    static HashMap<String, ECouponMemberECouponStatusList> toMemberMap(ECouponStatusList statusList) {
        HashMap<String, ECouponMemberECouponStatusList> map = new HashMap<String, ECouponMemberECouponStatusList>();
        // A later status with the same coupon id overwrites an earlier one; for example, ids 7, 9,
        // 7 give two entries, keeping the second 7.
        for (ECouponMemberECouponStatusList status : statusList.MemberECouponStatusList) {
            map.put(String.valueOf(status.ECouponId), status);
        }
        return map;
    }
}
