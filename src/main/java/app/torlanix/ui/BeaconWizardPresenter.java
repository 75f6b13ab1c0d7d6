package app.torlanix.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

final class BeaconWizardPresenter {
    final BeaconRangeCallback view;

    BeaconWizardPresenter(BeaconRangeCallback view) {
        this.view = view;
    }

    void verifyBeacon(int locationId) {
        view.fragment.addSubscription(TorlaNixApiClient.getLocationWizardBeaconInfo(locationId).subscribe(new BeaconVerifySubscriber(this)));
    }
}
