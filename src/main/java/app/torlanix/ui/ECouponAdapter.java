/*
 * Lists e-coupons and drives their take buttons. Each row shows a coupon's title and an
 * ECouponButtonView, and when memberStatusMap holds a status for the coupon's id, the button shows
 * that state. A take request goes to the server; on a success code the returned statuses merge
 * into memberStatusMap and the row's button updates. A first-download take instead records in the
 * e-coupon preferences that one was picked, then calls setInvalidate on the button. Failures show
 * the server's message.
 */
package app.torlanix.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ECouponAdapter extends RecyclerView.Adapter<ECouponAdapter.ItemHolder> {
    /**
     * Filled from outside the adapter; getItemCount follows this list, so notify the adapter after
     * changing it.
     */
    List<ECouponDetail> eCouponList = new ArrayList<ECouponDetail>();
    /**
     * Keys are coupon ids as strings, matching String.valueOf(coupon.Id) in the lookups; for
     * example, coupon 42 is stored under "42".
     */
    HashMap<String, ECouponMemberECouponStatusList> memberStatusMap = new HashMap<String, ECouponMemberECouponStatusList>();

    @Override
    public int getItemCount() {
        return eCouponList.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ecoupon, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ECouponDetail coupon = eCouponList.get(position);
        holder.title.setText(coupon.Title);
        // A recycled row may carry another coupon's look: it starts from the button's initial one.
        holder.button.takeButton.setVisibility(View.VISIBLE);
        holder.button.takeButton.setText("我要領取  ");
        holder.button.takeButton.setTextColor(Color.WHITE);
        holder.button.setup(coupon);
        // No status means the member has none for this coupon yet, so the button keeps the look
        // that setup gave it.
        ECouponMemberECouponStatusList status = memberStatusMap.get(String.valueOf(coupon.Id));
        if (status != null) {
            holder.button.couponState.updateState(holder.button.takeButton, status);
        }
    }

    /** Takes the coupon on the server and shows the new state; asks to log in first when needed. */
    final class ItemHolder extends RecyclerView.ViewHolder implements ECouponButtonView.TakeButtonListener {
        final TextView title;
        final ECouponButtonView button;

        ItemHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.ecoupon_item_title);
            button = (ECouponButtonView) view.findViewById(R.id.ecoupon_item_button);
            button.setOnECouponTakeButtonClickListener(this);
        }

        @Override
        public void onCouponTake(final ECouponDetail coupon) {
            TorlaNixApiClient.takeECoupon(coupon.Id).subscribe(new BaseSubscriber() {
                @Override
                public void onNext(Object obj) {
                    ECouponStatusList result = (ECouponStatusList) obj;
                    if (taken(result)) {
                        // putAll replaces entries with the same coupon ids, so the newest status
                        // wins; ids not in the answer keep their old status.
                        memberStatusMap.putAll(ECouponViewHolder.toMemberMap(result));
                        button.couponState.updateState(button.takeButton, memberStatusMap.get(String.valueOf(coupon.Id)));
                    }
                }
            });
        }

        @Override
        public void onFirstDownloadTake(ECouponDetail coupon) {
            TorlaNixApiClient.takeECoupon(coupon.Id).subscribe(new BaseSubscriber() {
                @Override
                public void onNext(Object obj) {
                    if (taken((ECouponStatusList) obj)) {
                        // commit writes synchronously, so the flag is on disk before the button
                        // changes.
                        new ECouponUtils(button.getContext()).preferences.edit()
                                .putBoolean("com.ecoupon.is.firstdownload.picked", true).commit();
                        button.setInvalidate();
                    }
                }
            });
        }

        @Override
        public void onLoginRequired() {
            // Opens the login screen; the list loads again when its screen resumes.
            button.getContext().startActivity(new Intent(button.getContext(), LoginActivity.class));
        }

        /**
         * Returns true only for the API0001 code; any other code shows the server's message in the
         * button's context and returns false.
         */
        private boolean taken(ECouponStatusList result) {
            if (ApiReturnCode.API0001.name().equals(result.ReturnCode)) {
                return true;
            }
            MessageHelper.show(result.Message, button.getContext());
            return false;
        }
    }
}
