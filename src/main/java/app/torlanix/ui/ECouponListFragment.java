package app.torlanix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The shop's e-coupons screen (in ContentActivity); it loads again when shown, e.g. after a login. */
public class ECouponListFragment extends BaseFragment {
    ECouponViewHolder holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ecoupon_list, container, false);
        holder = new ECouponViewHolder(activity, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        addSubscription(holder.load());
    }
}
