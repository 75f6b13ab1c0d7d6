package app.torlanix.ui;

import com.torlanix.data.model.locationwizard.LocationWizardResultRoot;

/** Shows the outcome of a beacon coupon redeem: the server's message. */
final class CouponRedeemSubscriber extends BaseSubscriber {
    private BeaconScanRunnable runnable;

    CouponRedeemSubscriber(BeaconScanRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onNext(Object obj) {
        MessageHelper.show(((LocationWizardResultRoot) obj).Message, MainApplication.getInstance());
    }
}
