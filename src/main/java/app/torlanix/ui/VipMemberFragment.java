/*
 * Shows the VIP member's name, level and points. onCreateView requests the member data and stores
 * the first answer in dataHolder. It then passes that answer to VipMemberRefreshFunc and shows
 * what comes out, keeping the first answer when the refresh step yields null.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Action1;

public class VipMemberFragment extends BaseFragment {
    final DataHolder dataHolder = new DataHolder();
    private TextView nameText;
    private TextView levelText;
    private TextView pointsText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vipmember, container, false);
        nameText = (TextView) view.findViewById(R.id.vipmember_name);
        levelText = (TextView) view.findViewById(R.id.vipmember_level);
        pointsText = (TextView) view.findViewById(R.id.vipmember_points);
        // doOnNext runs before flatMap, so dataHolder already holds the first answer when
        // VipMemberRefreshFunc receives it.
        addSubscription(TorlaNixApiClient.getVipMemberData(1457).doOnNext(new Action1<VipMemberDataRoot>() {
            @Override
            public void call(VipMemberDataRoot root) {
                dataHolder.vipMemberData = root;
            }
        }).flatMap(new VipMemberRefreshFunc(this)).subscribe(new BaseSubscriber() {
            @Override
            public void onNext(Object obj) {
                // null: nothing was asked again, the first answer stands.
                if (obj != null) {
                    dataHolder.vipMemberData = (VipMemberDataRoot) obj;
                }
                show(dataHolder.vipMemberData.getDatum());
            }
        }));
        return view;
    }

    /**
     * A null datum leaves the three texts unchanged.
     */
    private void show(VipMemberDataRoot.Datum datum) {
        if (datum == null) {
            return;
        }
        nameText.setText(getString(R.string.vipmember_name, datum.MemberName));
        levelText.setText(getString(R.string.vipmember_level, datum.VipLevel));
        pointsText.setText(getString(R.string.vipmember_points, datum.Points));
    }

    /**
     * True only for a non-null datum with IsUpdating set; with IsUpdating false it gives false.
     */
    boolean shouldRefresh(VipMemberDataRoot.Datum datum) {
        return datum != null && datum.IsUpdating;
    }

    /**
     * Shared by the request chain and the subscriber. A later non-null answer replaces the earlier
     * one.
     */
    static final class DataHolder {
        VipMemberDataRoot vipMemberData;
    }
}
