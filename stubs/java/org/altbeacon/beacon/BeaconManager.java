// Stand-in for the AltBeacon library's BeaconManager (the beacon scanner, a device; the library is
// not served here): one per application; keeps the range notifiers and the regions being ranged; the device's side,
// rangeBeacons, hands one batch of beacons to every notifier for each region being ranged.
package org.altbeacon.beacon;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BeaconManager {
    private static BeaconManager instance;
    private Context application;
    private final List<RangeNotifier> notifiers = new ArrayList<RangeNotifier>();
    private final List<Region> ranged = new ArrayList<Region>();

    public static BeaconManager getInstanceForApplication(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new BeaconManager();
            instance.application = context.getApplicationContext();
        }
        return instance;
    }

    public void addRangeNotifier(RangeNotifier notifier) {
        notifiers.add(notifier);
    }

    public void removeRangeNotifier(RangeNotifier notifier) {
        notifiers.remove(notifier);
    }

    public void startRangingBeaconsInRegion(Region region) {
        ranged.add(region);
    }

    public void stopRangingBeaconsInRegion(Region region) {
        ranged.remove(region);
    }

    public void rangeBeacons(Collection<Beacon> beacons) {
        for (Region region : new ArrayList<Region>(ranged)) {
            for (RangeNotifier notifier : new ArrayList<RangeNotifier>(notifiers)) {
                notifier.didRangeBeaconsInRegion(beacons, region);
            }
        }
    }
}
