/*
 * Shows the message from a location wizard result answer to the member, using the application
 * instance as its context.
 */
package app.torlanix.ui;

import com.torlanix.data.model.locationwizard.LocationWizardResultRoot;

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
