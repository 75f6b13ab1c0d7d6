/*
 * Handles a beacon verification response: when its return code equals API0001, it sets the
 * beacon-verified flag to true on the fragment reached through the presenter's range callback. Any
 * other code leaves the flag as it was.
 */
package app.torlanix.ui;

import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;

final class BeaconVerifySubscriber extends BaseSubscriber {
    private BeaconWizardPresenter presenter;

    BeaconVerifySubscriber(BeaconWizardPresenter beaconWizardPresenter) {
        this.presenter = beaconWizardPresenter;
    }

    @Override
    public final void onNext(Object obj) {
        if (((LocationWizardBeaconInfoRoot) obj).getReturnCode().equals(ApiReturnCode.API0001.toString())) {
            this.presenter.rangeCallback.fragment.setBeaconVerified(true);
        }
    }
}
