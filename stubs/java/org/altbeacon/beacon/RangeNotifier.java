// Stand-in for the AltBeacon library's RangeNotifier (the library is not served here): receives
// each batch of beacons ranged in a region.
package org.altbeacon.beacon;

import java.util.Collection;

public interface RangeNotifier {
    void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region);
}
