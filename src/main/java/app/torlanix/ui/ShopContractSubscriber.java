/*
 * Handles the shop contract setting. On success it sets the activity's config flag, stores the CRM
 * flag in shared preferences when data is present, and continues to referral handling. On error it
 * runs the base handling and then hides the offline view.
 */
package app.torlanix.ui;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopapp.ShopContractSettingData;

public final class ShopContractSubscriber extends BaseSubscriber {
    private WelcomePageActivity activity;

    public ShopContractSubscriber(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object obj) {
        ShopContractSetting shopContractSetting = (ShopContractSetting) obj;
        WelcomePageActivity.setConfigFlag(this.activity, true);
        ShopContractSettingData data = shopContractSetting.Data;
        // Missing data leaves the stored CRM flag unchanged, yet referral handling still runs.
        if (data != null) {
            MainApplication.getInstance().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils",0).edit().putBoolean("com.torlanix.shopapp.iscrmenabled", data.IsCRMEnabled).apply();
        }

        WelcomePageActivity.handleReferral(this.activity);
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);

        WelcomePageActivity.hideOfflineView(this.activity);
    }
}
