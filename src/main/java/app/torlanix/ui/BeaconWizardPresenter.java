/*
 * Asks the server for a location's beacon info. The request is added to the fragment's
 * subscriptions, so it is cleared when the fragment is destroyed.
 */
package app.torlanix.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

final class BeaconWizardPresenter {
    final BeaconRangeCallback rangeCallback;

    BeaconWizardPresenter(BeaconRangeCallback rangeCallback) {
        this.rangeCallback = rangeCallback;
    }

    void verifyBeacon(int locationId) {
        rangeCallback.fragment.addSubscription(TorlaNixApiClient.getLocationWizardBeaconInfo(locationId).subscribe(new BeaconVerifySubscriber(this)));
    }
}
