/*
 * Handles one batch of ranged beacons for a LocationWizardFragment coupon redemption. A beacon
 * counts when its upper-cased id1 equals the fixed UUID and its distance maps to the Immediate or
 * Near proximity name. For that beacon it starts a beaconCouponRedeem request built from its ids,
 * the typed code and the fragment's coupon and location ids. It registers the subscription with
 * the fragment and then stops ranging.
 */
package app.torlanix.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;

final class BeaconScanRunnable implements Runnable {
    final BeaconRangeCallback rangeCallback;
    private Collection beacons;

    BeaconScanRunnable(BeaconRangeCallback rangeCallback, Collection beacons) {
        this.rangeCallback = rangeCallback;
        this.beacons = beacons;
    }

    @Override
    public final void run() {
        // Each beacon that matches in a batch starts its own redeem request and its own
        // stopRanging call.
        if (this.beacons.size() > 0) {
            for (Beacon beacon : (Collection<Beacon>) this.beacons) {
                // The literal UUID is uppercase and equals is case-sensitive, so id1 is
                // upper-cased before the comparison.
                String uuid = String.valueOf(beacon.getId1()).toUpperCase();
                String major = String.valueOf(beacon.getId2());
                String minor = String.valueOf(beacon.getId3());
                // secondMinor also comes from getId3, so it always equals minor.
                String secondMinor = String.valueOf(beacon.getId3());
                String inputText = this.rangeCallback.fragment.codeInput.getText().toString();
                if (uuid.equals("0B50238D-D3EF-4586-B3A0-12B31B3B3077")
                        && (DistanceHelper.getProximity(beacon.getDistance()).equals(LocationWizardFragment.Proximity.Immediate.name())
                        || DistanceHelper.getProximity(beacon.getDistance()).equals(LocationWizardFragment.Proximity.Near.name()))) {
                    this.rangeCallback.fragment.addSubscription(TorlaNixApiClient.beaconCouponRedeem(uuid, major, minor, secondMinor, inputText, "CouponRedeem", this.rangeCallback.fragment.couponId, this.rangeCallback.fragment.locationId).subscribe(new CouponRedeemSubscriber(this)));
                    LocationWizardFragment.stopRanging(this.rangeCallback.fragment);
                }
            }
        }
    }
}
