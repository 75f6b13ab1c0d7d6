/*
 * Shared state for the home screen: the auth handler, the last loaded layout templates and
 * third-party auth info, and one listener slot for each kind of data. The three listener slots
 * start as null until a caller assigns them.
 */
package app.torlanix.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
import com.torlanix.data.model.login.VipMemberBenefitsModel;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public final class HomeDataHolder {
    AuthHandler authHandler;
    public VipBenefitsListener vipBenefitsListener = null;
    public ThirdPartyAuthListener thirdPartyAuthListener = null;
    ThirdPartyAuthInfoRoot thirdPartyAuthInfo;
    private Context context;
    public LayoutListener layoutListener = null;
    /**
     * Collects the screen's Rx subscriptions so they can be unsubscribed together when the
     * holder's owner goes away.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();
    public ArrayList<LayoutTemplateData> layoutTemplates;

    public interface LayoutListener {
        void onLayoutLoaded(ArrayList<LayoutTemplateData> layoutTemplates);
    }

    public interface ThirdPartyAuthListener {
        void onThirdPartyAuthLoaded(ThirdPartyAuthInfoRoot thirdPartyAuthInfoRoot);
    }

    public interface VipBenefitsListener {
        void onVipBenefitsLoaded(VipMemberBenefitsModel vipMemberBenefitsModel);
    }

    public HomeDataHolder(FragmentActivity fragmentActivity, HomeAuthHandler homeAuthHandler) {
        this.context = fragmentActivity;
        this.authHandler = homeAuthHandler;
    }
}
