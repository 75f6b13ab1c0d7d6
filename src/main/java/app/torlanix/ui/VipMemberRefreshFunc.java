/*
 * Rx mapping step that decides, from the VIP member data already held by the fragment, whether to
 * fetch fresh data for shop 1457. The incoming value is ignored.
 */
package app.torlanix.ui;

import android.widget.Toast;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class VipMemberRefreshFunc implements Func1 {
    private VipMemberFragment fragment;

    VipMemberRefreshFunc(VipMemberFragment vipMemberFragment) {
        this.fragment = vipMemberFragment;
    }

    @Override
    public final Object call(Object obj) {
        Observable result;
        VipMemberDataRoot root = this.fragment.dataHolder.vipMemberData;
        // An API0001 result triggers a refresh only when shouldRefresh accepts its datum.
        if (ApiReturnCode.API0001.toString().equals(root.getReturnCode()) && this.fragment.shouldRefresh(root.getDatum())) {
            result = TorlaNixApiClient.getVipMemberData(1457);
        } else if (ApiReturnCode.API0003.toString().equals(root.getReturnCode())) {
            Toast.makeText(this.fragment.getActivity(), root.getMessage(), Toast.LENGTH_LONG).show();
            if (this.fragment.shouldRefresh(root.getDatum())) {
                result = TorlaNixApiClient.getVipMemberData(1457);
            } else {
                result = Observable.just(null);
            }
        } else {
            // Observable.just(null) emits a single null, so the downstream stage still runs and
            // has to treat null as no new data.
            result = Observable.just(null);
        }
        return result;
    }
}
