/*
 * Receives beacon ranging results and, once the fragment has a location, hands them to a runnable
 * on the UI thread.
 */
package app.torlanix.ui;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.util.Collection;

final class BeaconRangeCallback implements RangeNotifier {
    final LocationWizardFragment fragment;

    BeaconRangeCallback(LocationWizardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        // Nothing is redeemed before a location is picked (select).
        if (fragment.locationId != 0) {
            // The results are posted to the UI thread so the runnable can touch the fragment's
            // views, and the beacons are passed along as received.
            fragment.getActivity().runOnUiThread(new BeaconScanRunnable(this, beacons));
        }
    }
}
